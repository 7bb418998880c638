/*
 * Builds a dump of a protobuf-style message in text-format style by reflection.
 * appendMessageFields collects the message class's getters, has-methods and setters, walks the
 * getters in name order, skips fields that are unset or hold defaults, and passes each value to
 * appendField. appendField writes either one "name: value" line or a braced block. It recurses
 * into lists, maps, map entries and nested messages with two more spaces of indent, calling
 * appendMessageFields again for each nested message. Extensions and unknown fields are printed
 * after the regular fields.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * 80 spaces shared by every indent call. Deeper indents are written in slices of up to 80.
     */
    public static final char[] INDENT_SPACES;

    static {
        char[] chars = new char[80];
        INDENT_SPACES = chars;
        Arrays.fill(chars, ' ');
    }

    public static void appendField(StringBuilder sb, int i, String str, Object value) {
        // A list prints as one line per element, each under the same field name. An empty list
        // prints nothing.
        if (value instanceof List) {
            for (Object it : (List) value) {
                appendField(sb, i, str, it);
            }
            return;
        }
        // Each map entry is passed back into this method and printed by the Map.Entry branch below
        // as a key/value block.
        boolean isMap = value instanceof Map;
        if (isMap) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                appendField(sb, i, str, entry);
            }
            return;
        }
        sb.append('\n');
        appendIndent(i, sb);
        // Converts the accessor-style name to snake case: "FirstName" becomes "first_name" and
        // "URL" becomes "u_r_l". An empty name, as used for extensions, prints no name at all.
        if (!str.isEmpty()) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(Character.toLowerCase(str.charAt(0)));
            for (int i3 = 1; i3 < str.length(); i3++) {
                char charAt = str.charAt(i3);
                if (Character.isUpperCase(charAt)) {
                    sb2.append("_");
                }
                sb2.append(Character.toLowerCase(charAt));
            }
            str = sb2.toString();
        }
        sb.append(str);
        // Strings are encoded with ProtoCharsets.CHARSET and escaped byte by byte, in the same way
        // as the byte sequences below.
        if (value instanceof String) {
            sb.append(": \"");
            sb.append(TextEscaper.escape(new ByteArraySequence(((String) value).getBytes(ProtoCharsets.CHARSET))));
            sb.append('\"');
            return;
        }
        if (value instanceof ByteSequence) {
            sb.append(": \"");
            sb.append(TextEscaper.escape((ByteSequence) value));
            sb.append('\"');
            return;
        }
        // A nested message opens a block, prints its own fields two spaces deeper, and closes at
        // the original indent.
        if (value instanceof ProtoMessage) {
            sb.append(" {");
            int i4 = i + 2;
            appendMessageFields((ProtoMessage) value, sb, i4);
            sb.append("\n");
            appendIndent(i, sb);
            sb.append("}");
            return;
        }
        // Any other value, such as a number, boolean or enum, prints through its string form after
        // a colon.
        if (!(value instanceof Map.Entry)) {
            sb.append(": ");
            sb.append(value);
        } else {
            int i5 = i + 2;
            sb.append(" {");
            Map.Entry entry2 = (Map.Entry) value;
            appendField(sb, i5, "key", entry2.getKey());
            appendField(sb, i5, "value", entry2.getValue());
            sb.append("\n");
            appendIndent(i, sb);
            sb.append("}");
        }
    }

    public static void appendIndent(int i, StringBuilder sb) {
        int length;
        while (i > 0) {
            // Example: an indent of 170 is written as 80, 80 and 10 spaces. An indent of zero or
            // less writes nothing.
            length = i > 80 ? 80 : i;
            sb.append(INDENT_SPACES, 0, length);
            i -= length;
        }
    }

    public static void appendMessageFields(ProtoMessage generatedMessage, StringBuilder sb, int i) {
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        TreeMap treeMap = new TreeMap();
        // Only instance methods with names of at least three characters count. Every set* name is
        // recorded whatever its signature, while has* and get* methods are kept only when they are
        // public and take no parameters.
        for (Method method : generatedMessage.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (!Modifier.isPublic(method.getModifiers()) || method.getParameterTypes().length != 0) {
                    continue;
                } else if (method.getName().startsWith("has")) {
                    hashMap.put(method.getName(), method);
                } else if (method.getName().startsWith("get")) {
                    treeMap.put(method.getName(), method);
                }
            }
        }
        // The TreeMap keeps getters sorted by name, so fields print alphabetically by accessor
        // name rather than by field number.
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            String str = ((String) entry.getKey()).substring(3);
            // Example: getTagsList returning List prints as field "tags", with one line per
            // element. getFooOrBuilderList and a bare getList are not handled here; they fall
            // through to the setter check.
            if (str.endsWith("List") && !str.endsWith("OrBuilderList") && !str.equals("List")) {
                Method listGetter = (Method) entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    appendField(sb, i, str.substring(0, str.length() - 4), ProtoMessage.invokeAccessor(listGetter, generatedMessage));
                    continue;
                }
            }
            // A public, non-deprecated getXMap that returns Map prints as field "X", with one
            // key/value block per entry.
            if (str.endsWith("Map") && !str.equals("Map")) {
                Method mapGetter = (Method) entry.getValue();
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(sb, i, str.substring(0, str.length() - 3), ProtoMessage.invokeAccessor(mapGetter, generatedMessage));
                    continue;
                }
            }
            // A plain field needs a matching setter; a getter without one is never printed.
            if (hashSet.contains("set" + str)) {
                // getNameBytes is skipped when getName also exists, so such a field prints once as
                // text and not again as raw bytes.
                if (!str.endsWith("Bytes") || !treeMap.containsKey("get" + str.substring(0, str.length() - 5))) {
                    Method getter = (Method) entry.getValue();
                    // When a has-method exists, it alone decides presence, so a present field that
                    // holds its default value is still printed.
                    Method hasMethod = (Method) hashMap.get("has" + str);
                    if (getter != null) {
                        Object fieldValue = ProtoMessage.invokeAccessor(getter, generatedMessage);
                        // Without a has-method, fields holding their default value are skipped.
                        if (hasMethod == null) {
                            if (fieldValue instanceof Boolean) {
                                if (!((Boolean) fieldValue).booleanValue()) {
                                    continue;
                                }
                            } else if (fieldValue instanceof Integer) {
                                if (((Integer) fieldValue).intValue() == 0) {
                                    continue;
                                }
                            } else if (fieldValue instanceof Float) {
                                // Raw bits are compared, so 0.0 is skipped while -0.0 counts as
                                // set and is printed.
                                if (Float.floatToRawIntBits(((Float) fieldValue).floatValue()) == 0) {
                                    continue;
                                }
                            } else if (fieldValue instanceof Double) {
                                if (Double.doubleToRawLongBits(((Double) fieldValue).doubleValue()) == 0) {
                                    continue;
                                }
                            } else if (fieldValue instanceof String) {
                                if (fieldValue.equals("")) {
                                    continue;
                                }
                            } else if (fieldValue instanceof ByteSequence) {
                                if (fieldValue.equals(ByteSequence.EMPTY)) {
                                    continue;
                                }
                            } else if (fieldValue instanceof MessageLiteBuilder) {
                                // The result of dispatch(6, null) is used as the default message.
                                // A field value identical to that object counts as unset.
                                ProtoMessage defaultMessage = (ProtoMessage) ((ProtoMessage) (MessageLiteBuilder) fieldValue).dispatch(6, null);
                                if (fieldValue == defaultMessage) {
                                    continue;
                                }
                            } else if (fieldValue instanceof Enum && ((Enum) fieldValue).ordinal() == 0) {
                                continue;
                            }
                        } else if (!((Boolean) ProtoMessage.invokeAccessor(hasMethod, generatedMessage)).booleanValue()) {
                            continue;
                        }
                        appendField(sb, i, str, fieldValue);
                    }
                }
            }
        }
        // Extension values are printed with an empty name, so their lines show no field name.
        if (generatedMessage instanceof ExtendableMessage) {
            Iterator iterator = ((ExtendableMessage) generatedMessage).extensions.entryIterator();
            while (iterator.hasNext()) {
                Map.Entry extensionEntry = (Map.Entry) iterator.next();
                ComparableWrapper descriptor = (ComparableWrapper) extensionEntry.getKey();
                appendField(sb, i, "", extensionEntry.getValue());
            }
        }
        UnknownFieldData unknownFields = generatedMessage.unknownFields;
        if (unknownFields != null) {
            for (int index = 0; index < unknownFields.count; index++) {
                // A tag holds the field number above its three wire-type bits, so tag 10 prints as
                // field "1". Numeric names contain no capitals and pass the snake-case step
                // unchanged.
                appendField(sb, i, String.valueOf(unknownFields.tags[index] >>> 3), unknownFields.values[index]);
            }
        }
    }
}
