package in.brivavex.diabecare01.app008;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class ForcedSkipInputStreamAlt extends FilterInputStream {
    public ForcedSkipInputStreamAlt(InputStream inputStream) {
        super(inputStream);
    }

    // Reads a single byte whenever the wrapped stream skips nothing, until the count is reached or the stream ends.
    @Override
    public final long skip(long count) throws IOException {
        long skipped = 0;
        while (skipped < count) {
            long skip = this.in.skip(count - skipped);
            if (skip == 0) {
                // read() goes through this filter and consumes one byte. At end of stream the loop
                // stops and the partial count is returned.
                if (read() < 0) {
                    break;
                }
                skipped++;
            } else {
                skipped += skip;
            }
        }
        return skipped;
    }
}
