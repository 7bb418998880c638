package unnamed;

import unnamed.ProtoParts.SchemaRegistry;
import unnamed.ProtoParts.VariantFactory;

public abstract class ConstantsHolder {
    public static final VariantFactory defaultInstance = new VariantFactory((byte) 18);

    static {
        // Reading the field makes sure the schema registry class is initialized.
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
    }
}
