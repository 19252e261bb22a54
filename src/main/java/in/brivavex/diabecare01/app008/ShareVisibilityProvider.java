/*
 * Answers check by asking the provider's visibility callback, and reports false when none is set.
 */
package in.brivavex.diabecare01.app008;

final class ShareVisibilityProvider implements ShareCheck {
    final ShareActionProvider provider;

    ShareVisibilityProvider(ShareActionProvider shareActionProvider) {
        this.provider = shareActionProvider;
    }

    @Override
    public final boolean check() {
        return this.provider.visibilityCallback != null ? this.provider.visibilityCallback.shouldShow() : false;
    }
}
