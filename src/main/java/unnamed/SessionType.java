/*
 * How a SessionModel field writes its integers: plain varint, zigzag (SIGNED) or fixed width.
 * ProtoWriter switches on the ordinal.
 */
package unnamed;

public enum SessionType {
    DEFAULT,
    SIGNED,
    FIXED
}
