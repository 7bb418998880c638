/*
 * Builder that the protobuf-lite messages hand out for NEW_BUILDER (the per-message Builder of
 * generated code, merged into one class); kind only tells which message it was made for.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MethodInvoker extends GeneratedMessageLite.Builder {
    public MethodInvoker(GeneratedMessageLite defaultInstance, byte kind) {
        super(defaultInstance);
    }
}
