/*
 * The 121 logged event messages that TypedHandler.registerTypeAdapters registers, each with its
 * encoder (TypedHandler imports these nested names). The messages carry no fields, so each
 * encoder writes nothing; TypeTokensEncoder is registered the same way.
 */
package unnamed;

public final class Messages {
    /** Encodes a message without fields: there is nothing to write. */
    public static final Accumulator NO_FIELDS = (value, context) -> { };

    public static final class TypeTokensEncoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message1 { }
    public static final class Message2 { }
    public static final class Message3 { }
    public static final class Message4 { }
    public static final class Message5 { }
    public static final class Message6 { }
    public static final class Message7 { }
    public static final class Message8 { }
    public static final class Message9 { }
    public static final class Message10 { }
    public static final class Message11 { }
    public static final class Message12 { }
    public static final class Message13 { }
    public static final class Message14 { }
    public static final class Message15 { }
    public static final class Message16 { }
    public static final class Message17 { }
    public static final class Message18 { }
    public static final class Message19 { }
    public static final class Message20 { }
    public static final class Message21 { }
    public static final class Message22 { }
    public static final class Message23 { }
    public static final class Message24 { }
    public static final class Message25 { }
    public static final class Message26 { }
    public static final class Message27 { }
    public static final class Message28 { }
    public static final class Message29 { }
    public static final class Message30 { }
    public static final class Message31 { }
    public static final class Message32 { }
    public static final class Message33 { }
    public static final class Message34 { }
    public static final class Message35 { }
    public static final class Message36 { }
    public static final class Message37 { }
    public static final class Message38 { }
    public static final class Message39 { }
    public static final class Message40 { }
    public static final class Message41 { }
    public static final class Message42 { }
    public static final class Message43 { }
    public static final class Message44 { }
    public static final class Message45 { }
    public static final class Message46 { }
    public static final class Message47 { }
    public static final class Message48 { }
    public static final class Message49 { }
    public static final class Message50 { }
    public static final class Message51 { }
    public static final class Message52 { }
    public static final class Message53 { }
    public static final class Message54 { }
    public static final class Message55 { }
    public static final class Message56 { }
    public static final class Message57 { }
    public static final class Message58 { }
    public static final class Message59 { }
    public static final class Message60 { }
    public static final class Message61 { }
    public static final class Message62 { }
    public static final class Message63 { }
    public static final class Message64 { }
    public static final class Message65 { }
    public static final class Message66 { }
    public static final class Message67 { }
    public static final class Message68 { }
    public static final class Message69 { }
    public static final class Message70 { }
    public static final class Message71 { }
    public static final class Message72 { }
    public static final class Message73 { }
    public static final class Message74 { }
    public static final class Message75 { }
    public static final class Message76 { }
    public static final class Message77 { }
    public static final class Message78 { }
    public static final class Message79 { }
    public static final class Message80 { }
    public static final class Message81 { }
    public static final class Message82 { }
    public static final class Message83 { }
    public static final class Message84 { }
    public static final class Message85 { }
    public static final class Message86 { }
    public static final class Message87 { }
    public static final class Message88 { }
    public static final class Message89 { }
    public static final class Message90 { }
    public static final class Message91 { }
    public static final class Message92 { }
    public static final class Message93 { }
    public static final class Message94 { }
    public static final class Message95 { }
    public static final class Message96 { }
    public static final class Message97 { }
    public static final class Message98 { }
    public static final class Message99 { }
    public static final class Message100 { }
    public static final class Message101 { }
    public static final class Message102 { }
    public static final class Message103 { }
    public static final class Message104 { }
    public static final class Message105 { }
    public static final class Message106 { }
    public static final class Message107 { }
    public static final class Message108 { }
    public static final class Message109 { }
    public static final class Message110 { }
    public static final class Message111 { }
    public static final class Message112 { }
    public static final class Message113 { }
    public static final class Message114 { }
    public static final class Message115 { }
    public static final class Message116 { }
    public static final class Message117 { }
    public static final class Message118 { }
    public static final class Message119 { }
    public static final class Message120 { }
    public static final class Message121 { }
    public static final class Message1Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message2Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message3Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message4Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message5Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message6Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message7Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message8Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message9Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message10Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message11Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message12Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message13Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message14Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message15Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message16Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message17Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message18Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message19Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message20Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message21Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message22Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message23Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message24Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message25Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message26Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message27Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message28Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message29Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message30Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message31Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message32Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message33Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message34Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message35Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message36Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message37Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message38Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message39Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message40Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message41Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message42Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message43Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message44Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message45Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message46Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message47Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message48Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message49Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message50Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message51Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message52Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message53Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message54Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message55Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message56Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message57Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message58Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message59Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message60Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message61Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message62Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message63Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message64Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message65Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message66Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message67Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message68Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message69Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message70Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message71Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message72Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message73Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message74Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message75Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message76Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message77Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message78Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message79Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message80Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message81Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message82Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message83Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message84Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message85Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message86Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message87Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message88Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message89Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message90Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message91Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message92Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message93Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message94Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message95Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message96Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message97Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message98Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message99Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message100Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message101Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message102Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message103Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message104Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message105Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message106Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message107Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message108Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message109Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message110Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message111Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message112Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message113Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message114Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message115Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message116Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message117Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message118Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message119Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message120Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
    public static final class Message121Encoder { public static final Accumulator INSTANCE = NO_FIELDS; }
}
