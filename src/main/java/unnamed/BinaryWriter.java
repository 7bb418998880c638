/*
 * Writes object, int and long fields by FieldDescriptor. Each returns a writer so calls can be chained,
 * and each may throw IOException.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public interface BinaryWriter {
  BinaryWriter writeObject(FieldDescriptor field, Object obj) throws IOException;

  BinaryWriter writeInt(FieldDescriptor field, int intValue) throws IOException;

  BinaryWriter writeLong(FieldDescriptor field, long longValue) throws IOException;
}
