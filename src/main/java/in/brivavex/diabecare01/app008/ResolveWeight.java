/*
 * Pairs a ResolveInfo with a mutable float weight so entries can be ranked. Ordering, equality and
 * hashing all depend on the weight alone.
 */
package in.brivavex.diabecare01.app008;

import android.content.pm.ResolveInfo;

import java.math.BigDecimal;

public final class ResolveWeight implements Comparable {
    public final ResolveInfo resolveInfo;
    public float weight;
    final ActivityChooserModel owner;

    public ResolveWeight(ActivityChooserModel chooserModel, ResolveInfo resolveInfo) {
        this.owner = chooserModel;
        this.resolveInfo = resolveInfo;
    }

    @Override
    public final int compareTo(Object obj) {
        // Subtracts raw float bit patterns with the argument first, so higher weights sort first;
        // for non-negative floats the bit patterns order the same way as the values.
        return Float.floatToIntBits(((ResolveWeight) obj).weight) - Float.floatToIntBits(this.weight);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two entries for different activities are equal whenever their weights match.
        return Float.floatToIntBits(this.weight) == Float.floatToIntBits(((ResolveWeight) obj).weight);
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.weight) + 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        stringBuilder.append("resolveInfo:").append(this.resolveInfo.toString());
        // BigDecimal prints the exact binary value, so 0.1f appears as
        // 0.100000001490116119384765625.
        stringBuilder.append("; weight:").append(new BigDecimal(this.weight));
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
