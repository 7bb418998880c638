/*
 * An instance of the SessionModel annotation for a field tag, with the default integer encoding;
 * it is the property a field descriptor carries.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class TagConfig implements SessionModel {
    public final int tag;

    public TagConfig(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return this.tag;
    }

    @Override
    public SessionType intEncoding() {
        return SessionType.DEFAULT;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return SessionModel.class;
    }
}
