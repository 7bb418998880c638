/*
 * Writes object, int and long fields by FieldKey. Each returns a writer so calls can be chained,
 * and each may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface BinaryWriter {
  BinaryWriter writeObject(FieldKey field, Object obj) throws IOException;

  BinaryWriter writeInt(FieldKey field, int intValue) throws IOException;

  BinaryWriter writeLong(FieldKey field, long longValue) throws IOException;
}
