/*
 * Defines six protobuf-lite message classes (Position, Point, Start, Color, Text and Manager) and
 * the PaintType enum; each message can write itself to the protobuf wire format and read itself
 * back. Manager is the outer message. It holds a PaintType number, a Start that nests a Color, a
 * repeated list of Point, a Position, and a Text that also nests a Color. Callers change a message
 * only through its Builder, which calls copyOnWrite and then the message's private setters.
 * Reading goes from the static parseFrom methods into the MERGE_FROM_STREAM loop of each class's
 * dynamicMethod. Zero ints, empty strings and null sub-messages are left off the wire, so a reader
 * sees them as defaults.
 */
package com.gensee.cloudsdk.doc;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * 批注
 */
public final class Annotation {
    /**
     * The private constructor means the outer class is only a holder for the nested types and the
     * static hook below; it is never instantiated.
     */
    private Annotation() {
    }

    /**
     * The body is empty, so the registry passed in is left unchanged; callers can still pass one
     * to the parse overloads that accept a registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Message of four int32 fields, x1, y1, x2 and y2, numbered 1 to 4; Manager carries one as its
     * field 4. The constructor is private, so instances come only from dynamicMethod's
     * NEW_MUTABLE_INSTANCE case, the default instance, builders or parsing.
     */
    public static final class Position extends
            GeneratedMessageLite<Position, Position.Builder> implements
            PositionOrBuilder {
        private Position() {
        }

        /**
         * Field numbers are public so callers can match them against wire tags, where tag = number
         * << 3 | wire type; x1's number 1 with varint type 0 appears as tag 8 in the parse loop.
         */
        public static final int X1_FIELD_NUMBER = 1;
        /**
         * Starts at 0, which is also the value writeTo treats as absent, so "never set" and "set
         * to 0" cannot be told apart after a round trip.
         */
        private int x1_;

        /**
         * <code>int32 x1 = 1;</code>
         * @return The x1.
         */
        @java.lang.Override
        public int getX1() {
            return x1_;
        }
        /**
         * <code>int32 x1 = 1;</code>
         * @param value The x1 to set.
         */
        private void setX1(int value) {

            // Private so that only the Builder, after its copyOnWrite, can change a message; any
            // int is accepted, negatives included, with no range check.
            x1_ = value;
        }
        /**
         * <code>int32 x1 = 1;</code>
         */
        private void clearX1() {

            // Clearing stores 0 rather than a separate presence flag, so a cleared x1 serializes
            // exactly like one that was never set.
            x1_ = 0;
        }

        /**
         * Field 2 with varint wire type gives tag 16 in the parse loop.
         */
        public static final int Y1_FIELD_NUMBER = 2;
        private int y1_;
        /**
         * <code>int32 y1 = 2;</code>
         * @return The y1.
         */
        @java.lang.Override
        public int getY1() {
            return y1_;
        }
        /**
         * <code>int32 y1 = 2;</code>
         * @param value The y1 to set.
         */
        private void setY1(int value) {

            y1_ = value;
        }
        /**
         * <code>int32 y1 = 2;</code>
         */
        private void clearY1() {

            y1_ = 0;
        }

        /**
         * Field 3 with varint wire type gives tag 24 in the parse loop.
         */
        public static final int X2_FIELD_NUMBER = 3;
        private int x2_;
        /**
         * <code>int32 x2 = 3;</code>
         * @return The x2.
         */
        @java.lang.Override
        public int getX2() {
            return x2_;
        }
        /**
         * <code>int32 x2 = 3;</code>
         * @param value The x2 to set.
         */
        private void setX2(int value) {

            x2_ = value;
        }
        /**
         * <code>int32 x2 = 3;</code>
         */
        private void clearX2() {

            x2_ = 0;
        }

        /**
         * Field 4 with varint wire type gives tag 32 in the parse loop.
         */
        public static final int Y2_FIELD_NUMBER = 4;
        private int y2_;
        /**
         * <code>int32 y2 = 4;</code>
         * @return The y2.
         */
        @java.lang.Override
        public int getY2() {
            return y2_;
        }
        /**
         * <code>int32 y2 = 4;</code>
         * @param value The y2 to set.
         */
        private void setY2(int value) {

            y2_ = value;
        }
        /**
         * <code>int32 y2 = 4;</code>
         */
        private void clearY2() {

            y2_ = 0;
        }

        /**
         * Writes each nonzero field in field-number order as a tag and a varint; a field equal to
         * 0 is skipped entirely. Example: x1 = 5 with the rest 0 writes two bytes, tag 8 then 5,
         * and nothing else.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (x1_ != 0) {
                output.writeInt32(1, x1_);
            }
            if (y1_ != 0) {
                output.writeInt32(2, y1_);
            }
            if (x2_ != 0) {
                output.writeInt32(3, x2_);
            }
            if (y2_ != 0) {
                output.writeInt32(4, y2_);
            }
        }

        /**
         * Returns the byte length writeTo will produce, using the same per-field rule: a one-byte
         * tag plus the varint length of each nonzero value. Example: x1 = 300 and y1 = -1 give (1
         * + 2) + (1 + 10) = 14, since 300 needs two varint bytes and a negative int32 is
         * sign-extended to ten.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // memoizedSerializedSize holds -1 until the first full count, so any other value is a
            // length already computed for this instance and is returned at once.
            if (size != -1) return size;

            size = 0;
            if (x1_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, x1_);
            }
            if (y1_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(2, y1_);
            }
            if (x2_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(3, x2_);
            }
            if (y2_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(4, y2_);
            }
            // Caching matters because a parent such as Manager asks for this size when it writes
            // the length prefix for field 4 and again when it computes its own size.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a complete ByteString into a new Position; malformed input throws
         * InvalidProtocolBufferException. The parseFrom overloads differ only in input type and in
         * whether an extension registry is passed, and all of them start from DEFAULT_INSTANCE.
         */
        public static Position parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Position parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Treats the whole array as one message; trailing bytes are not allowed to belong to
         * anything else.
         */
        public static Position parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Position parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as one message, so it cannot be used to pull several
         * Positions from one stream; parseDelimitedFrom does that.
         */
        public static Position parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Position parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes as one Position, so
         * several length-prefixed messages can follow each other in one stream.
         */
        public static Position parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Position parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from a CodedInputStream the caller has already set up, for example when this
         * message is embedded in a larger read.
         */
        public static Position parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Position parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts a builder whose working message has every field at 0.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's fields by merging them into a fresh builder; because merging only
         * takes nonzero ints, zero fields in the prototype simply stay 0.
         */
        public static Builder newBuilder(Position prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Position}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Position, Builder> implements
                PositionOrBuilder {
            /**
             * Hands the shared default to the base builder, which uses it as the template for the
             * message it fills; the default itself is never written to.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 x1 = 1;</code>
             * @return The x1.
             */
            @java.lang.Override
            public int getX1() {
                // Reads straight from the builder's working message; no copy is made for a read.
                return instance.getX1();
            }
            /**
             * <code>int32 x1 = 1;</code>
             * @param value The x1 to set.
             * @return This builder for chaining.
             */
            public Builder setX1(int value) {
                // copyOnWrite must run before the private setter: if build() has already handed
                // out the working message, it gives the builder a fresh copy first, so the built
                // Position keeps its values.
                copyOnWrite();
                instance.setX1(value);
                return this;
            }
            /**
             * <code>int32 x1 = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearX1() {
                // Same copy-then-change order as the setters, so clearing never alters a message
                // already returned by build().
                copyOnWrite();
                instance.clearX1();
                return this;
            }

            /**
             * <code>int32 y1 = 2;</code>
             * @return The y1.
             */
            @java.lang.Override
            public int getY1() {
                return instance.getY1();
            }
            /**
             * <code>int32 y1 = 2;</code>
             * @param value The y1 to set.
             * @return This builder for chaining.
             */
            public Builder setY1(int value) {
                // Same copy-then-set order as setX1; the order of builder calls only matters in
                // that later calls to the same field overwrite earlier ones.
                copyOnWrite();
                instance.setY1(value);
                return this;
            }
            /**
             * <code>int32 y1 = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearY1() {
                copyOnWrite();
                instance.clearY1();
                return this;
            }

            /**
             * <code>int32 x2 = 3;</code>
             * @return The x2.
             */
            @java.lang.Override
            public int getX2() {
                return instance.getX2();
            }
            /**
             * <code>int32 x2 = 3;</code>
             * @param value The x2 to set.
             * @return This builder for chaining.
             */
            public Builder setX2(int value) {
                // Same copy-then-set order as setX1.
                copyOnWrite();
                instance.setX2(value);
                return this;
            }
            /**
             * <code>int32 x2 = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearX2() {
                copyOnWrite();
                instance.clearX2();
                return this;
            }

            /**
             * <code>int32 y2 = 4;</code>
             * @return The y2.
             */
            @java.lang.Override
            public int getY2() {
                return instance.getY2();
            }
            /**
             * <code>int32 y2 = 4;</code>
             * @param value The y2 to set.
             * @return This builder for chaining.
             */
            public Builder setY2(int value) {
                // Same copy-then-set order as setX1.
                copyOnWrite();
                instance.setY2(value);
                return this;
            }
            /**
             * <code>int32 y2 = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearY2() {
                copyOnWrite();
                instance.clearY2();
                return this;
            }
        }

        /**
         * Single dispatch point the library calls for per-type work: making instances and
         * builders, freezing, visiting for merge and similar passes, stream parsing and parser
         * lookup. A MethodToInvoke value not listed here leaves the switch and reaches the
         * UnsupportedOperationException at the end.
         */
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh, all-zero Position used as the object that a builder or a parse fills
                    // in.
                    return new Position();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Position holds only ints, so there is no list or other container to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Runs the visitor over each field, passing both values and whether each is
                // nonzero. With the merge visitor, a nonzero value in other replaces this one and
                // a zero leaves it. Example: this x1 = 4 and other x1 = 0 keeps 4, while other x1
                // = 7 gives 7.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Position other = (Position) arg1;
                    x1_ = visitor.visitInt(x1_ != 0, x1_,
                            other.x1_ != 0, other.x1_);
                    y1_ = visitor.visitInt(y1_ != 0, y1_,
                            other.y1_ != 0, other.y1_);
                    x2_ = visitor.visitInt(x2_ != 0, x2_,
                            other.x2_ != 0, other.x2_);
                    y2_ = visitor.visitInt(y2_ != 0, y2_,
                            other.y2_ != 0, other.y2_);
                    Visitor unused = GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE;

                    return this;
                }
                // arg0 is the stream and arg1 the registry. Tag and value pairs are read until the
                // input ends, and each field is overwritten in arrival order, so if x1 appears
                // twice the later value wins.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                // No real field has tag 0; readTag returns 0 at end of input,
                                // which ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1 << 3 with wire type 0 (varint); 16, 24 and 32
                                // are fields 2, 3 and 4 built the same way.
                                case 8: {
                                    x1_ = input.readInt32();
                                    break;
                                }
                                case 16: {
                                    y1_ = input.readInt32();
                                    break;
                                }
                                case 24: {
                                    x2_ = input.readInt32();
                                    break;
                                }
                                case 32: {
                                    y2_ = input.readInt32();
                                    break;
                                }
                                default: {
                                    // Unknown fields are skipped and not kept. skipField returns
                                    // false on an end-group tag, and that also stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the parse error is
                        // wrapped in a RuntimeException; setUnfinishedMessage first attaches the
                        // fields read so far.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // A plain I/O failure is first turned into InvalidProtocolBufferException
                        // carrying the partly read message, so callers get the same exception type
                        // either way.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: parsing answers with the default instance
                }
                // Shared frozen empty Position; Manager.getPosition returns this same object when
                // its position is null.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Creates the parser lazily with double-checked locking. The volatile PARSER
                    // lets threads skip the lock once it is set, and the second null check inside
                    // the lock stops two threads that both saw null from each creating a parser.
                    if (PARSER == null) {
                        synchronized (Position.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any operation this message does not handle.
            throw new UnsupportedOperationException();
        }


        /**
         * Built once at class load. The static block must complete before any Builder exists,
         * because each Builder constructor passes this value to its base class.
         */
        private static final Position DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Position();
            // Frozen so that one instance can be shared by every caller, by newBuilder and by
            // Manager's absent-position getter.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Position getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Null until the first GET_PARSER request; volatile makes a parser stored by one thread
         * visible to the others without locking.
         */
        private static volatile com.google.protobuf.Parser<Position> PARSER;

        /**
         * Goes through getParserForType, which asks dynamicMethod for GET_PARSER; Manager passes
         * this parser to readMessage when it reads field 4.
         */
        public static com.google.protobuf.Parser<Position> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view implemented by both Position and its Builder, so code can read the four ints
     * without knowing which of the two it holds.
     */
    public interface PositionOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 x1 = 1;</code>
         * @return The x1.
         */
        int getX1();

        /**
         * <code>int32 y1 = 2;</code>
         * @return The y1.
         */
        int getY1();

        /**
         * <code>int32 x2 = 3;</code>
         * @return The x2.
         */
        int getX2();

        /**
         * <code>int32 y2 = 4;</code>
         * @return The y2.
         */
        int getY2();
    }


    /**
     * Message of two int32 fields, x (1) and y (2); Manager stores a list of these as its repeated
     * field 3, one entry per wire record.
     */
    public static final class Point extends
            GeneratedMessageLite<Point, Point.Builder> implements
            PointOrBuilder {
        private Point() {
        }

        /**
         * Field 1 with varint wire type gives tag 8; y's field 2 gives tag 16.
         */
        public static final int X_FIELD_NUMBER = 1;
        /**
         * Starts at 0, the value writeTo leaves off the wire.
         */
        private int x_;
        /**
         * <code>int32 x = 1;</code>
         * @return The x.
         */
        @java.lang.Override
        public int getX() {
            return x_;
        }
        /**
         * <code>int32 x = 1;</code>
         * @param value The x to set.
         */
        private void setX(int value) {

            // Private, so changes go through Builder.setX after copyOnWrite; any int is accepted.
            x_ = value;
        }
        /**
         * <code>int32 x = 1;</code>
         */
        private void clearX() {

            // Resets to 0, which is indistinguishable on the wire from an x that was never set.
            x_ = 0;
        }

        public static final int Y_FIELD_NUMBER = 2;
        private int y_;
        /**
         * <code>int32 y = 2;</code>
         * @return The y.
         */
        @java.lang.Override
        public int getY() {
            return y_;
        }
        /**
         * <code>int32 y = 2;</code>
         * @param value The y to set.
         */
        private void setY(int value) {

            y_ = value;
        }
        /**
         * <code>int32 y = 2;</code>
         */
        private void clearY() {

            y_ = 0;
        }

        /**
         * Writes nonzero fields only, x before y. Example: x = 10 and y = 0 write tag 8 then 10,
         * two bytes, and y is left off.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (x_ != 0) {
                output.writeInt32(1, x_);
            }
            if (y_ != 0) {
                output.writeInt32(2, y_);
            }
        }

        /**
         * Counts the same bytes writeTo emits and caches the total. Example: x = 200 and y = 3
         * give (1 + 2) + (1 + 1) = 5, because 200 needs two varint bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Any value other than -1 is a length already computed for this instance.
            if (size != -1) return size;

            size = 0;
            if (x_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, x_);
            }
            if (y_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(2, y_);
            }
            // Manager reads this cached value once per point when it sums the sizes of its field-3
            // records.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a complete ByteString into a new Point; malformed input throws
         * InvalidProtocolBufferException. The other overloads differ only in input type and the
         * optional registry.
         */
        public static Point parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Point parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Point parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Point parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Point parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Point parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then that many bytes as one Point, so length-prefixed
         * Points can be streamed back to back.
         */
        public static Point parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Point parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Point parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Point parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts a builder whose working Point has x and y at 0.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges the prototype into a fresh builder; zero fields in the prototype leave the
         * builder's 0 in place.
         */
        public static Builder newBuilder(Point prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Point}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Point, Builder> implements
                PointOrBuilder {
            /**
             * Passes the shared default to the base builder as its template; the default is never
             * modified.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 x = 1;</code>
             * @return The x.
             */
            @java.lang.Override
            public int getX() {
                return instance.getX();
            }
            /**
             * <code>int32 x = 1;</code>
             * @param value The x to set.
             * @return This builder for chaining.
             */
            public Builder setX(int value) {
                // copyOnWrite first, so a Point already returned by build() keeps its values when
                // this builder changes.
                copyOnWrite();
                instance.setX(value);
                return this;
            }
            /**
             * <code>int32 x = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearX() {
                copyOnWrite();
                instance.clearX();
                return this;
            }

            /**
             * <code>int32 y = 2;</code>
             * @return The y.
             */
            @java.lang.Override
            public int getY() {
                return instance.getY();
            }
            /**
             * <code>int32 y = 2;</code>
             * @param value The y to set.
             * @return This builder for chaining.
             */
            public Builder setY(int value) {
                // Same copy-then-set order as setX.
                copyOnWrite();
                instance.setY(value);
                return this;
            }
            /**
             * <code>int32 y = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearY() {
                copyOnWrite();
                instance.clearY();
                return this;
            }
        }

        /**
         * Per-type dispatch the library calls for instance creation, freezing, visiting, stream
         * parsing and parser lookup; unlisted operations end in UnsupportedOperationException.
         */
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Point();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Point has no list fields, so nothing needs freezing.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Each visitInt call gets both values and a nonzero flag for each; with the merge
                // visitor, other's x replaces this x only if other's is nonzero, and the same goes
                // for y.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Point other = (Point) arg1;
                    x_ = visitor.visitInt(x_ != 0, x_,
                            other.x_ != 0, other.x_);
                    y_ = visitor.visitInt(y_ != 0, y_,
                            other.y_ != 0, other.y_);
                    Visitor unused = GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE;

                    return this;
                }
                // Reads tag and value pairs until end of input; a repeated field number overwrites
                // the earlier value.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 = field 1 << 3 | varint type 0, and tag 16 is field 2 the
                                // same way.
                                case 8: {
                                    x_ = input.readInt32();
                                    break;
                                }
                                case 16: {
                                    y_ = input.readInt32();
                                    break;
                                }
                                default: {
                                    // Unknown tags are skipped and dropped; a false return from
                                    // skipField marks an end-group tag and stops reading.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions; the
                        // message carries whatever x and y were read before the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: parsing answers with the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy creation with double-checked locking on Point.class; volatile PARSER
                    // makes the published parser visible to other threads.
                    if (PARSER == null) {
                        synchronized (Point.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Created and frozen in the static block before any Builder can be made, since the Builder
         * constructor depends on it.
         */
        private static final Point DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Point();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Point getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Point> PARSER;

        /**
         * Manager passes this parser to readMessage for every tag-26 record it appends to its
         * point list.
         */
        public static com.google.protobuf.Parser<Point> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view implemented by Point and its Builder.
     */
    public interface PointOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 x = 1;</code>
         * @return The x.
         */
        int getX();

        /**
         * <code>int32 y = 2;</code>
         * @return The y.
         */
        int getY();
    }


    /**
     * Message with int32 msgId (1), int32 size (2) and a nested Color (3); Manager holds one as
     * its field 2.
     */
    public static final class Start extends
            GeneratedMessageLite<Start, Start.Builder> implements
            StartOrBuilder {
        private Start() {
        }

        public static final int MSG_ID_FIELD_NUMBER = 1;
        /**
         * Starts at 0, which writeTo treats as absent.
         */
        private int msgId_;
        /**
         * <code>int32 msgId = 1;</code>
         * @return The msgId.
         */
        @java.lang.Override
        public int getMsgId() {
            return msgId_;
        }
        /**
         * <code>int32 msgId = 1;</code>
         * @param value The msgId to set.
         */
        private void setMsgId(int value) {

            // Private; reached only from Builder.setMsgId after copyOnWrite, and any int is
            // accepted.
            msgId_ = value;
        }
        /**
         * <code>int32 msgId = 1;</code>
         */
        private void clearMsgId() {

            msgId_ = 0;
        }

        public static final int SIZE_FIELD_NUMBER = 2;
        /**
         * This is the message field; getSerializedSize uses a local variable named size for the
         * byte count, so the two are easy to confuse when editing.
         */
        private int size_;
        /**
         * <code>int32 size = 2;</code>
         * @return The size.
         */
        @java.lang.Override
        public int getSize() {
            return size_;
        }
        /**
         * <code>int32 size = 2;</code>
         * @param value The size to set.
         */
        private void setSize(int value) {

            // Private; reached only from Builder.setSize after copyOnWrite, with no range check.
            size_ = value;
        }
        /**
         * <code>int32 size = 2;</code>
         */
        private void clearSize() {

            size_ = 0;
        }

        public static final int COLOR_FIELD_NUMBER = 3;
        /**
         * Null means absent. hasColor tests for null, while getColor substitutes the shared empty
         * Color so that readers never receive null.
         */
        private Color color_;
        /**
         * <code>Color color = 3;</code>
         * @return Whether the color field is set.
         */
        @java.lang.Override
        public boolean hasColor() {
            // Presence is decided only by null: an explicitly set Color whose fields are all 0
            // still counts as present.
            return color_ != null;
        }
        /**
         * <code>Color color = 3;</code>
         * @return The color.
         */
        @java.lang.Override
        public Color getColor() {
            // Returns the frozen Color default when absent, so callers can read getA() and the
            // other getters without a null check but must not use identity to tell the cases
            // apart.
            return color_ == null ? Color.getDefaultInstance() : color_;
        }
        /**
         * <code>Color color = 3;</code>
         */
        private void setColor(Color value) {
            // Dereferences value so a null argument throws NullPointerException here, before the
            // field changes.
            value.getClass();
            color_ = value;
        }
        /**
         * <code>Color color = 3;</code>
         */
        private void setColor(
                Color.Builder builderForValue) {
            // Stores the result of build(), so later changes made through that builder copy first
            // and do not reach this field.
            color_ = builderForValue.build();
        }
        /**
         * <code>Color color = 3;</code>
         */
        private void mergeColor(Color value) {
            // When a non-default Color is already present, merges value into a copy field by
            // field; otherwise value simply replaces the field. Example: current a = 1, r = 2
            // merged with value r = 5 gives a = 1, r = 5, because zero fields in value do not
            // overwrite.
            if (color_ != null &&
                    color_ != Color.getDefaultInstance()) {
                // newBuilder(color_) copies the current Color first, so the previously stored
                // Color object is not altered by the merge.
                color_ =
                        Color.newBuilder(color_).mergeFrom(value).buildPartial();
            } else {
                color_ = value;
            }
        }
        /**
         * <code>Color color = 3;</code>
         */
        private void clearColor() {  color_ = null;
        }

        /**
         * Writes fields in number order, skipping zero ints and a null color. Example: msgId = 1,
         * size = 0 and a Color with only a = 255 give 2 bytes for field 1, nothing for field 2,
         * then tag 26, length 3 and the 3-byte Color: 7 bytes in all.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (msgId_ != 0) {
                output.writeInt32(1, msgId_);
            }
            if (size_ != 0) {
                output.writeInt32(2, size_);
            }
            // A present but all-zero Color is still written, as tag 26 followed by length 0.
            if (color_ != null) {
                output.writeMessage(3, getColor());
            }
        }

        /**
         * computeMessageSize adds the tag, the varint length prefix and the nested Color's own
         * cached size; for the writeTo example the total is 2 + (1 + 1 + 3) = 7.
         */
        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (msgId_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, msgId_);
            }
            if (size_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(2, size_);
            }
            if (color_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(3, getColor());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a complete ByteString into a new Start, including its nested Color; malformed
         * input throws InvalidProtocolBufferException.
         */
        public static Start parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Start parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Start parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Start parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Start parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Start parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a length prefix and then exactly that many bytes as one Start.
         */
        public static Start parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Start parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Start parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Start parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts a builder with msgId and size at 0 and no color.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges the prototype into a fresh builder; its Color, if present, is taken over because
         * the builder's own color is null.
         */
        public static Builder newBuilder(Start prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Start}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Start, Builder> implements
                StartOrBuilder {
            /**
             * Passes the shared default as template; the builder's first change works on a copy.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 msgId = 1;</code>
             * @return The msgId.
             */
            @java.lang.Override
            public int getMsgId() {
                return instance.getMsgId();
            }
            /**
             * <code>int32 msgId = 1;</code>
             * @param value The msgId to set.
             * @return This builder for chaining.
             */
            public Builder setMsgId(int value) {
                // copyOnWrite first, so a Start already built keeps its msgId.
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }
            /**
             * <code>int32 msgId = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }

            /**
             * <code>int32 size = 2;</code>
             * @return The size.
             */
            @java.lang.Override
            public int getSize() {
                return instance.getSize();
            }
            /**
             * <code>int32 size = 2;</code>
             * @param value The size to set.
             * @return This builder for chaining.
             */
            public Builder setSize(int value) {
                copyOnWrite();
                instance.setSize(value);
                return this;
            }
            /**
             * <code>int32 size = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearSize() {
                copyOnWrite();
                instance.clearSize();
                return this;
            }

            /**
             * <code>Color color = 3;</code>
             * @return Whether the color field is set.
             */
            @java.lang.Override
            public boolean hasColor() {
                // Reads presence from the working message; after clearColor this returns false.
                return instance.hasColor();
            }
            /**
             * <code>Color color = 3;</code>
             * @return The color.
             */
            @java.lang.Override
            public Color getColor() {
                return instance.getColor();
            }
            /**
             * <code>Color color = 3;</code>
             */
            public Builder setColor(Color value) {
                // Copies first, then the private setter rejects null with NullPointerException.
                copyOnWrite();
                instance.setColor(value);
                return this;
            }
            /**
             * <code>Color color = 3;</code>
             */
            public Builder setColor(
                    Color.Builder builderForValue) {
                // Builds the given Color builder now; later edits to that Color builder do not
                // reach this Start.
                copyOnWrite();
                instance.setColor(builderForValue);
                return this;
            }
            /**
             * <code>Color color = 3;</code>
             */
            public Builder mergeColor(Color value) {
                // Merges rather than replaces, following the private mergeColor rule: field-wise
                // when a non-default Color is present, replacement otherwise.
                copyOnWrite();
                instance.mergeColor(value);
                return this;
            }
            /**
             * <code>Color color = 3;</code>
             */
            public Builder clearColor() {  copyOnWrite();
                instance.clearColor();
                return this;
            }
        }

        /**
         * Per-type dispatch for Start; only the listed operations are supported, anything else
         * throws UnsupportedOperationException.
         */
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Start();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Start has no list fields, so the case returns without work.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Start other = (Start) arg1;
                    // msgId and size follow the nonzero rule: with the merge visitor, other's
                    // value wins only if it is nonzero.
                    msgId_ = visitor.visitInt(msgId_ != 0, msgId_,
                            other.msgId_ != 0, other.msgId_);
                    size_ = visitor.visitInt(size_ != 0, size_,
                            other.size_ != 0, other.size_);
                    // For the nested Color, the merge visitor combines two present Colors field by
                    // field and takes whichever side is non-null when only one is present.
                    color_ = (Color) visitor.visitMessage(color_, other.color_);
                    Visitor unused = GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE;

                    return this;
                }
                // Reads tag and value pairs until end of input; ints are overwritten by later
                // occurrences, while repeated Color records are merged.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    msgId_ = input.readInt32();
                                    break;
                                }
                                case 16: {
                                    size_ = input.readInt32();
                                    break;
                                }
                                // Tag 26 = field 3 << 3 | wire type 2 (length-delimited). Example:
                                // a first Color record with a = 9 and a second with r = 4 end as a
                                // = 9, r = 4.
                                case 26: {
                                    // The existing Color is captured as a builder before
                                    // readMessage overwrites color_, so its fields can be merged
                                    // back under the new ones.
                                    Color.Builder subBuilder = null;
                                    if (color_ != null) {
                                        subBuilder = color_.toBuilder();
                                    }
                                    color_ = input.readMessage(Color.parser(),
                                            extensionRegistry);
                                    if (subBuilder != null) {
                                        // Fields of the newly read Color override the saved ones
                                        // only where they are nonzero; buildPartial skips the
                                        // initialization check.
                                        subBuilder.mergeFrom(color_);
                                        color_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                default: {
                                    // Unknown tags are skipped and lost; an end-group tag makes
                                    // skipField return false and ends the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions; the
                        // partial Start, with any Color read so far, rides on the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: parsing answers with the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy double-checked creation guarded by Start.class; the volatile PARSER
                    // makes the result visible across threads.
                    if (PARSER == null) {
                        synchronized (Start.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Frozen in the static block, before any Builder, because Builder's constructor and
         * Manager.getStart both rely on it.
         */
        private static final Start DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Start();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Start getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Start> PARSER;

        /**
         * Manager passes this parser to readMessage when it reads field 2.
         */
        public static com.google.protobuf.Parser<Start> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view implemented by Start and its Builder, including the color presence test.
     */
    public interface StartOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 msgId = 1;</code>
         * @return The msgId.
         */
        int getMsgId();

        /**
         * <code>int32 size = 2;</code>
         * @return The size.
         */
        int getSize();

        /**
         * <code>Color color = 3;</code>
         * @return Whether the color field is set.
         */
        boolean hasColor();
        /**
         * <code>Color color = 3;</code>
         * @return The color.
         */
        Color getColor();
    }


    /**
     * Message of four int32 fields, a, r, g and b, numbered 1 to 4; Start nests one as field 3 and
     * Text as field 2.
     */
    public static final class Color extends
            GeneratedMessageLite<Color, Color.Builder> implements
            ColorOrBuilder {
        private Color() {
        }

        /**
         * Field 1 with varint wire type gives tag 8; r, g and b give tags 16, 24 and 32.
         */
        public static final int A_FIELD_NUMBER = 1;
        /**
         * Starts at 0, which writeTo treats as absent.
         */
        private int a_;
        /**
         * <code>int32 a = 1;</code>
         * @return The a.
         */
        @java.lang.Override
        public int getA() {
            return a_;
        }
        /**
         * <code>int32 a = 1;</code>
         * @param value The a to set.
         */
        private void setA(int value) {

            // Private; reached only from the Builder after copyOnWrite, with any int accepted.
            a_ = value;
        }
        /**
         * <code>int32 a = 1;</code>
         */
        private void clearA() {

            // Resets to 0, the same value writeTo omits.
            a_ = 0;
        }

        public static final int R_FIELD_NUMBER = 2;
        private int r_;
        /**
         * <code>int32 r = 2;</code>
         * @return The r.
         */
        @java.lang.Override
        public int getR() {
            return r_;
        }
        /**
         * <code>int32 r = 2;</code>
         * @param value The r to set.
         */
        private void setR(int value) {

            r_ = value;
        }
        /**
         * <code>int32 r = 2;</code>
         */
        private void clearR() {

            r_ = 0;
        }

        public static final int G_FIELD_NUMBER = 3;
        private int g_;
        /**
         * <code>int32 g = 3;</code>
         * @return The g.
         */
        @java.lang.Override
        public int getG() {
            return g_;
        }
        /**
         * <code>int32 g = 3;</code>
         * @param value The g to set.
         */
        private void setG(int value) {

            g_ = value;
        }
        /**
         * <code>int32 g = 3;</code>
         */
        private void clearG() {

            g_ = 0;
        }

        public static final int B_FIELD_NUMBER = 4;
        private int b_;
        /**
         * <code>int32 b = 4;</code>
         * @return The b.
         */
        @java.lang.Override
        public int getB() {
            return b_;
        }
        /**
         * <code>int32 b = 4;</code>
         * @param value The b to set.
         */
        private void setB(int value) {

            b_ = value;
        }
        /**
         * <code>int32 b = 4;</code>
         */
        private void clearB() {

            b_ = 0;
        }

        /**
         * Writes each nonzero field in number order. Example: a = 255, g = 128, r and b 0 write (1
         * + 2) + (1 + 2) = 6 bytes, since both values need two varint bytes.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (a_ != 0) {
                output.writeInt32(1, a_);
            }
            if (r_ != 0) {
                output.writeInt32(2, r_);
            }
            if (g_ != 0) {
                output.writeInt32(3, g_);
            }
            if (b_ != 0) {
                output.writeInt32(4, b_);
            }
        }

        /**
         * Sums tag and varint length for each nonzero field and caches the result; Start and Text
         * reuse it when computing their length prefixes for the nested Color.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Any value other than -1 means the size is already known for this instance.
            if (size != -1) return size;

            size = 0;
            if (a_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, a_);
            }
            if (r_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(2, r_);
            }
            if (g_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(3, g_);
            }
            if (b_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(4, b_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a complete ByteString into a new Color; malformed input throws
         * InvalidProtocolBufferException.
         */
        public static Color parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Color parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Color parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Color parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Color parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Color parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a length prefix and then exactly that many bytes as one Color.
         */
        public static Color parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Color parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Color parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Color parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts a builder with all four fields at 0.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges the prototype into a fresh builder; Start and Text use this form to merge an
         * existing Color with a new one.
         */
        public static Builder newBuilder(Color prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Color}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Color, Builder> implements
                ColorOrBuilder {
            /**
             * Passes the shared default to the base builder as template; the default is never
             * changed.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 a = 1;</code>
             * @return The a.
             */
            @java.lang.Override
            public int getA() {
                return instance.getA();
            }
            /**
             * <code>int32 a = 1;</code>
             * @param value The a to set.
             * @return This builder for chaining.
             */
            public Builder setA(int value) {
                // copyOnWrite first, so a Color already built, including one held by a Start or
                // Text, keeps its value.
                copyOnWrite();
                instance.setA(value);
                return this;
            }
            /**
             * <code>int32 a = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearA() {
                copyOnWrite();
                instance.clearA();
                return this;
            }

            /**
             * <code>int32 r = 2;</code>
             * @return The r.
             */
            @java.lang.Override
            public int getR() {
                return instance.getR();
            }
            /**
             * <code>int32 r = 2;</code>
             * @param value The r to set.
             * @return This builder for chaining.
             */
            public Builder setR(int value) {
                copyOnWrite();
                instance.setR(value);
                return this;
            }
            /**
             * <code>int32 r = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearR() {
                copyOnWrite();
                instance.clearR();
                return this;
            }

            /**
             * <code>int32 g = 3;</code>
             * @return The g.
             */
            @java.lang.Override
            public int getG() {
                return instance.getG();
            }
            /**
             * <code>int32 g = 3;</code>
             * @param value The g to set.
             * @return This builder for chaining.
             */
            public Builder setG(int value) {
                copyOnWrite();
                instance.setG(value);
                return this;
            }
            /**
             * <code>int32 g = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearG() {
                copyOnWrite();
                instance.clearG();
                return this;
            }

            /**
             * <code>int32 b = 4;</code>
             * @return The b.
             */
            @java.lang.Override
            public int getB() {
                return instance.getB();
            }
            /**
             * <code>int32 b = 4;</code>
             * @param value The b to set.
             * @return This builder for chaining.
             */
            public Builder setB(int value) {
                copyOnWrite();
                instance.setB(value);
                return this;
            }
            /**
             * <code>int32 b = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearB() {
                copyOnWrite();
                instance.clearB();
                return this;
            }
        }

        /**
         * Per-type dispatch for Color; unsupported operations end in
         * UnsupportedOperationException.
         */
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Color();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only int fields, so there is nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // With the merge visitor, each of the four fields takes other's value only
                    // when that value is nonzero. Example: this a = 10, r = 20 and other r = 0, g
                    // = 5 give a = 10, r = 20, g = 5.
                    Visitor visitor = (Visitor) arg0;
                    Color other = (Color) arg1;
                    a_ = visitor.visitInt(a_ != 0, a_,
                            other.a_ != 0, other.a_);
                    r_ = visitor.visitInt(r_ != 0, r_,
                            other.r_ != 0, other.r_);
                    g_ = visitor.visitInt(g_ != 0, g_,
                            other.g_ != 0, other.g_);
                    b_ = visitor.visitInt(b_ != 0, b_,
                            other.b_ != 0, other.b_);
                    Visitor unused = GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE;

                    return this;
                }
                // Reads tag and value pairs until end of input; later occurrences of a field
                // overwrite earlier ones.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 = field 1 << 3 | varint type 0; 16, 24 and 32 are fields
                                // 2, 3 and 4.
                                case 8: {
                                    a_ = input.readInt32();
                                    break;
                                }
                                case 16: {
                                    r_ = input.readInt32();
                                    break;
                                }
                                case 24: {
                                    g_ = input.readInt32();
                                    break;
                                }
                                case 32: {
                                    b_ = input.readInt32();
                                    break;
                                }
                                default: {
                                    // Unknown fields are skipped and dropped; an end-group tag
                                    // stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped since dynamicMethod declares no checked exceptions; the partial
                        // Color is attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: parsing answers with the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy, double-checked creation under Color.class, with the volatile field
                    // publishing the result.
                    if (PARSER == null) {
                        synchronized (Color.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Start.getColor and Text.getColor return this shared object when their color is null, so
         * it must stay frozen.
         */
        private static final Color DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Color();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Color getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Color> PARSER;

        /**
         * Start passes this parser to readMessage for its tag 26, and Text for its tag 18.
         */
        public static com.google.protobuf.Parser<Color> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view implemented by Color and its Builder.
     */
    public interface ColorOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 a = 1;</code>
         * @return The a.
         */
        int getA();

        /**
         * <code>int32 r = 2;</code>
         * @return The r.
         */
        int getR();

        /**
         * <code>int32 g = 3;</code>
         * @return The g.
         */
        int getG();

        /**
         * <code>int32 b = 4;</code>
         * @return The b.
         */
        int getB();
    }

    /**
     * Enum of ten named values numbered 0 to 9, plus UNRECOGNIZED with number -1. Manager stores
     * its type as a raw int and converts through forNumber, falling back to UNRECOGNIZED when the
     * number has no constant.
     */
    public enum PaintType
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>pLine = 0;</code>
         */
        pLine(0),
        /**
         * <code>pArrow = 1;</code>
         */
        pArrow(1),
        /**
         * <code>pRectangle = 2;</code>
         */
        pRectangle(2),
        /**
         * <code>pCircle = 3;</code>
         */
        pCircle(3),
        /**
         * <code>pPoint = 4;</code>
         */
        pPoint(4),
        /**
         * <code>pText = 5;</code>
         */
        pText(5),
        /**
         * <code>pEraser = 6;</code>
         */
        pEraser(6),
        /**
         * <code>pCancel = 7;</code>
         */
        pCancel(7),
        /**
         * <code>pClear = 8;</code>
         */
        pClear(8),
        /**
         * <code>pConfirm = 9;</code>
         */
        pConfirm(9),
        /**
         * forNumber never returns this constant; Manager.getType substitutes it when forNumber
         * gives null.
         */
        UNRECOGNIZED(-1),
        ;


        /**
         * <code>pLine = 0;</code>
         */
        public static final int pLine_VALUE = 0;
        /**
         * <code>pArrow = 1;</code>
         */
        public static final int pArrow_VALUE = 1;
        /**
         * <code>pRectangle = 2;</code>
         */
        public static final int pRectangle_VALUE = 2;
        /**
         * <code>pCircle = 3;</code>
         */
        public static final int pCircle_VALUE = 3;
        /**
         * <code>pPoint = 4;</code>
         */
        public static final int pPoint_VALUE = 4;
        /**
         * <code>pText = 5;</code>
         */
        public static final int pText_VALUE = 5;
        /**
         * <code>pEraser = 6;</code>
         */
        public static final int pEraser_VALUE = 6;
        /**
         * <code>pCancel = 7;</code>
         */
        public static final int pCancel_VALUE = 7;
        /**
         * <code>pClear = 8;</code>
         */
        public static final int pClear_VALUE = 8;
        /**
         * <code>pConfirm = 9;</code>
         */
        public static final int pConfirm_VALUE = 9;


        /**
         * Returns the number given to the constructor; for UNRECOGNIZED this is -1, so
         * setType(UNRECOGNIZED) stores -1.
         */
        public int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static PaintType valueOf(int value) {
            // Forwards to forNumber, so it also returns null for numbers outside 0..9.
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static PaintType forNumber(int value) {
            // Maps 0..9 to their constants and returns null, not UNRECOGNIZED, for anything else;
            // for example forNumber(12) is null, so callers must handle null.
            switch (value) {
                case 0: return pLine;
                case 1: return pArrow;
                case 2: return pRectangle;
                case 3: return pCircle;
                case 4: return pPoint;
                case 5: return pText;
                case 6: return pEraser;
                case 7: return pCancel;
                case 8: return pClear;
                case 9: return pConfirm;
                default: return null;
            }
        }

        /**
         * Exposes the lookup object below for library code that maps wire numbers to constants.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<PaintType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Delegates to forNumber, so an unknown number yields null here too.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                PaintType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<PaintType>() {
                    public PaintType findValueByNumber(int number) {
                        return PaintType.forNumber(number);
                    }
                };


        /**
         * The wire number of the constant, fixed at construction.
         */
        private final int value;

        private PaintType(int value) {
            this.value = value;
        }
    }


    /**
     * Message of int32 size (1), a nested Color (2) and a string text (3); Manager holds one as
     * its field 5.
     */
    public static final class Text extends
            GeneratedMessageLite<Text, Text.Builder> implements
            TextOrBuilder {
        private Text() {
        }

        /**
         * Field 1 with varint type gives tag 8; color and text are length-delimited and give tags
         * 18 and 26.
         */
        public static final int SIZE_FIELD_NUMBER = 1;
        /**
         * Starts at 0, which writeTo omits; unrelated to the local size variable in
         * getSerializedSize.
         */
        private int size_;
        /**
         * <code>int32 size = 1;</code>
         * @return The size.
         */
        @java.lang.Override
        public int getSize() {
            return size_;
        }
        /**
         * <code>int32 size = 1;</code>
         * @param value The size to set.
         */
        private void setSize(int value) {

            size_ = value;
        }
        /**
         * <code>int32 size = 1;</code>
         */
        private void clearSize() {

            size_ = 0;
        }

        public static final int COLOR_FIELD_NUMBER = 2;
        /**
         * Null means absent; getColor returns the shared empty Color instead of null.
         */
        private Color color_;
        /**
         * <code>Color color = 2;</code>
         * @return Whether the color field is set.
         */
        @java.lang.Override
        public boolean hasColor() {
            // Presence is decided only by null, so a set but all-zero Color counts as present and
            // is written.
            return color_ != null;
        }
        /**
         * <code>Color color = 2;</code>
         * @return The color.
         */
        @java.lang.Override
        public Color getColor() {
            // Falls back to the frozen Color default when absent.
            return color_ == null ? Color.getDefaultInstance() : color_;
        }
        /**
         * <code>Color color = 2;</code>
         */
        private void setColor(Color value) {
            // A null value throws NullPointerException here, before color_ changes.
            value.getClass();
            color_ = value;
        }
        /**
         * <code>Color color = 2;</code>
         */
        private void setColor(
                Color.Builder builderForValue) {
            // Stores the built Color, so later edits through that builder copy first and do not
            // reach this Text.
            color_ = builderForValue.build();
        }
        /**
         * <code>Color color = 2;</code>
         */
        private void mergeColor(Color value) {
            // Merges field by field into a copy when a non-default Color is present; otherwise
            // value replaces the field. Example: current r = 3 merged with value b = 7 gives r =
            // 3, b = 7.
            if (color_ != null &&
                    color_ != Color.getDefaultInstance()) {
                color_ =
                        Color.newBuilder(color_).mergeFrom(value).buildPartial();
            } else {
                color_ = value;
            }
        }
        /**
         * <code>Color color = 2;</code>
         */
        private void clearColor() {  color_ = null;
        }

        public static final int TEXT_FIELD_NUMBER = 3;
        /**
         * Starts empty and can never become null: setText rejects null, setTextBytes and parsing
         * store decoded strings, and clearText copies the default's value. The isEmpty calls in
         * writeTo and VISIT rely on this.
         */
        private String text_ = "";
        /**
         * <code>string text = 3;</code>
         * @return The text.
         */
        @java.lang.Override
        public String getText() {
            return text_;
        }
        /**
         * <code>string text = 3;</code>
         * @return The bytes for text.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getTextBytes() {
            // Encodes the text as UTF-8 into a new ByteString on each call; nothing is cached, so
            // repeated calls repeat the encoding.
            return com.google.protobuf.ByteString.copyFromUtf8(text_);
        }
        /**
         * <code>string text = 3;</code>
         * @param value The text to set.
         */
        private void setText(
                String value) {
            // Rejects null with NullPointerException before text_ changes.
            value.getClass();

            text_ = value;
        }
        /**
         * <code>string text = 3;</code>
         */
        private void clearText() {

            // Resets to the default instance's text, which is this field's initial value because
            // the default is frozen and never changed.
            text_ = getDefaultInstance().getText();
        }
        /**
         * <code>string text = 3;</code>
         * @param value The bytes for text to set.
         */
        private void setTextBytes(
                com.google.protobuf.ByteString value) {
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, before text_ is
            // touched.
            checkByteStringIsUtf8(value);
            text_ = value.toStringUtf8();

        }

        /**
         * Writes size, color and text in that order; empty text is skipped. Example: size = 0, no
         * color and text "hé" write tag 26, length 3 and three bytes, 5 bytes in all.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (size_ != 0) {
                output.writeInt32(1, size_);
            }
            // A present Color is written even when all its fields are 0, as tag 18 with length 0.
            if (color_ != null) {
                output.writeMessage(2, getColor());
            }
            if (!text_.isEmpty()) {
                output.writeString(3, getText());
            }
        }

        /**
         * computeStringSize counts UTF-8 bytes, not chars: "hé" has 2 chars but 3 bytes, so field
         * 3 costs 1 + 1 + 3 = 5.
         */
        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A value other than -1 is a size already computed for this instance.
            if (size != -1) return size;

            size = 0;
            if (size_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, size_);
            }
            if (color_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, getColor());
            }
            if (!text_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(3, getText());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a complete ByteString into a new Text; invalid UTF-8 in the text field also makes
         * parsing fail with InvalidProtocolBufferException.
         */
        public static Text parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Text parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Text parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Text parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Text parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Text parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a length prefix and then exactly that many bytes as one Text.
         */
        public static Text parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Text parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Text parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Text parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts a builder with size 0, no color and empty text.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges the prototype into a fresh builder; empty text in the prototype leaves the
         * builder's empty text as is.
         */
        public static Builder newBuilder(Text prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Text}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Text, Builder> implements
                TextOrBuilder {
            /**
             * Passes the shared default as template; the first change works on a copy.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 size = 1;</code>
             * @return The size.
             */
            @java.lang.Override
            public int getSize() {
                return instance.getSize();
            }
            /**
             * <code>int32 size = 1;</code>
             * @param value The size to set.
             * @return This builder for chaining.
             */
            public Builder setSize(int value) {
                // copyOnWrite first, so a Text already built keeps its size.
                copyOnWrite();
                instance.setSize(value);
                return this;
            }
            /**
             * <code>int32 size = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearSize() {
                copyOnWrite();
                instance.clearSize();
                return this;
            }

            /**
             * <code>Color color = 2;</code>
             * @return Whether the color field is set.
             */
            @java.lang.Override
            public boolean hasColor() {
                // After clearColor this returns false, and getColor then returns the shared empty
                // Color.
                return instance.hasColor();
            }
            /**
             * <code>Color color = 2;</code>
             * @return The color.
             */
            @java.lang.Override
            public Color getColor() {
                return instance.getColor();
            }
            /**
             * <code>Color color = 2;</code>
             */
            public Builder setColor(Color value) {
                // Copies first; the private setter then rejects null.
                copyOnWrite();
                instance.setColor(value);
                return this;
            }
            /**
             * <code>Color color = 2;</code>
             */
            public Builder setColor(
                    Color.Builder builderForValue) {
                copyOnWrite();
                instance.setColor(builderForValue);
                return this;
            }
            /**
             * <code>Color color = 2;</code>
             */
            public Builder mergeColor(Color value) {
                // Merges rather than replaces, using the private mergeColor rule.
                copyOnWrite();
                instance.mergeColor(value);
                return this;
            }
            /**
             * <code>Color color = 2;</code>
             */
            public Builder clearColor() {  copyOnWrite();
                instance.clearColor();
                return this;
            }

            /**
             * <code>string text = 3;</code>
             * @return The text.
             */
            @java.lang.Override
            public String getText() {
                return instance.getText();
            }
            /**
             * <code>string text = 3;</code>
             * @return The bytes for text.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getTextBytes() {
                // Each call re-encodes the working message's text; see the message's getTextBytes.
                return instance.getTextBytes();
            }
            /**
             * <code>string text = 3;</code>
             * @param value The text to set.
             * @return This builder for chaining.
             */
            public Builder setText(
                    String value) {
                // Copies first, then the private setter throws NullPointerException for null.
                copyOnWrite();
                instance.setText(value);
                return this;
            }
            /**
             * <code>string text = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearText() {
                // Restores the initial empty text on the builder's own copy.
                copyOnWrite();
                instance.clearText();
                return this;
            }
            /**
             * <code>string text = 3;</code>
             * @param value The bytes for text to set.
             * @return This builder for chaining.
             */
            public Builder setTextBytes(
                    com.google.protobuf.ByteString value) {
                // Validation happens inside the private setter after copyOnWrite; bytes that are
                // not UTF-8 throw there and leave the copied text as it was.
                copyOnWrite();
                instance.setTextBytes(value);
                return this;
            }
        }

        /**
         * Per-type dispatch for Text; unsupported operations end in UnsupportedOperationException.
         */
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Text();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Text has no list fields, so there is nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Text other = (Text) arg1;
                    // With the merge visitor, size takes other's value only if it is nonzero, and
                    // the nested Color is merged when both sides have one.
                    size_ = visitor.visitInt(size_ != 0, size_,
                            other.size_ != 0, other.size_);
                    color_ = (Color) visitor.visitMessage(color_, other.color_);
                    // isEmpty serves as the presence flag, so with the merge visitor an empty text
                    // in other leaves this text in place.
                    text_ = visitor.visitString(!text_.isEmpty(), text_,
                            !other.text_.isEmpty(), other.text_);
                    Visitor unused = GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE;
                    return this;
                }
                // Reads tag and value pairs until end of input; size and text are overwritten by
                // later occurrences, while Color records are merged.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    size_ = input.readInt32();
                                    break;
                                }
                                // Tag 18 = field 2 << 3 | wire type 2. An earlier Color is saved
                                // as a builder before readMessage replaces color_, then the new
                                // fields are merged over it.
                                case 18: {
                                    Color.Builder subBuilder = null;
                                    if (color_ != null) {
                                        subBuilder = color_.toBuilder();
                                    }
                                    color_ = input.readMessage(Color.parser(),
                                            extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(color_);
                                        color_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 26 = field 3 << 3 | wire type 2. readStringRequireUtf8
                                // rejects invalid UTF-8 with InvalidProtocolBufferException, which
                                // the catch below wraps; a valid string replaces any earlier text.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    text_ = s;
                                    break;
                                }
                                default: {
                                    // Unknown fields are skipped and not kept; an end-group tag
                                    // ends the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions; the
                        // partial Text is attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: parsing answers with the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        // Lazy double-checked creation under Text.class, with the volatile PARSER
                        // publishing it.
                        synchronized (Text.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Frozen before any Builder exists; Manager.getContent returns it when content is absent.
         */
        private static final Text DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Text();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Text getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Text> PARSER;

        /**
         * Manager passes this parser to readMessage when it reads field 5.
         */
        public static com.google.protobuf.Parser<Text> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view implemented by Text and its Builder, including the UTF-8 byte form of the
     * text.
     */
    public interface TextOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int32 size = 1;</code>
         * @return The size.
         */
        int getSize();

        /**
         * <code>Color color = 2;</code>
         * @return Whether the color field is set.
         */
        boolean hasColor();
        /**
         * <code>Color color = 2;</code>
         * @return The color.
         */
        Color getColor();

        /**
         * <code>string text = 3;</code>
         * @return The text.
         */
        String getText();
        /**
         * <code>string text = 3;</code>
         * @return The bytes for text.
         */
        com.google.protobuf.ByteString
        getTextBytes();
    }


    /**
     * Outer message with five fields: PaintType type (1), Start start (2), repeated Point point
     * (3), Position position (4) and Text content (5). Sub-messages use null for absent, and the
     * point list starts as a frozen empty list that is copied to a modifiable one before its first
     * change.
     */
    public static final class Manager extends
            GeneratedMessageLite<Manager, Manager.Builder> implements
            ManagerOrBuilder {
        private Manager() {
        }

        private int bitField0_;

        /**
         * Field 1 with varint wire type gives tag 8; fields 2 to 5 are length-delimited and give
         * tags 18, 26, 34 and 42.
         */
        public static final int TYPE_FIELD_NUMBER = 1;
        /**
         * Holds the raw wire number rather than a PaintType, so values outside 0..9 survive a
         * parse and re-serialize unchanged.
         */
        private int type_;
        /**
         * <code>PaintType type = 1;</code>
         * @return The enum numeric value on the wire for type.
         */
        @java.lang.Override
        public int getTypeValue() {
            // Returns the stored number as is, including numbers PaintType has no constant for.
            return type_;
        }
        /**
         * <code>PaintType type = 1;</code>
         * @return The type.
         */
        @java.lang.Override
        public PaintType getType() {
            // Example: type_ = 12 makes forNumber return null, so getType gives UNRECOGNIZED while
            // getTypeValue still returns 12.
            PaintType result = PaintType.forNumber(type_);
            return result == null ? PaintType.UNRECOGNIZED : result;
        }
        /**
         * <code>PaintType type = 1;</code>
         * @param value The enum numeric value on the wire for type to set.
         */
        private void setTypeValue(int value) {
            // Stores any int without checking; this is the only setter that can store a number
            // PaintType lacks.
            type_ = value;
        }
        /**
         * <code>PaintType type = 1;</code>
         * @param value The type to set.
         */
        private void setType(PaintType value) {
            // A null value throws NullPointerException from getNumber; UNRECOGNIZED stores -1.
            type_ = value.getNumber();

        }
        /**
         * <code>PaintType type = 1;</code>
         */
        private void clearType() {

            // 0 is pLine's number, so a cleared type reads back as pLine.
            type_ = 0;
        }

        public static final int START_FIELD_NUMBER = 2;
        /**
         * Null means absent; getStart returns the shared empty Start instead.
         */
        private Start start_;
        /**
         * <code>Start start = 2;</code>
         * @return Whether the start field is set.
         */
        @java.lang.Override
        public boolean hasStart() {
            // Only null counts as absent; a set Start whose fields are all 0 is present and
            // written as a zero-length record.
            return start_ != null;
        }
        /**
         * <code>Start start = 2;</code>
         * @return The start.
         */
        @java.lang.Override
        public Start getStart() {
            // Falls back to the frozen Start default, whose getColor in turn returns the empty
            // Color.
            return start_ == null ? Start.getDefaultInstance() : start_;
        }
        /**
         * <code>Start start = 2;</code>
         */
        private void setStart(Start value) {
            // Rejects null with NullPointerException before start_ changes.
            value.getClass();
            start_ = value;
        }
        /**
         * <code>Start start = 2;</code>
         */
        private void setStart(
                Start.Builder builderForValue) {
            // Stores the built Start, so later edits through that builder copy first and do not
            // reach this field.
            start_ = builderForValue.build();
        }
        /**
         * <code>Start start = 2;</code>
         */
        private void mergeStart(Start value) {
            // Field-wise merge into a copy when a non-default Start is present, which also merges
            // its nested Color; otherwise value replaces it. Example: current msgId = 2 merged
            // with value size = 6 gives msgId = 2, size = 6.
            if (start_ != null &&
                    start_ != Start.getDefaultInstance()) {
                start_ =
                        Start.newBuilder(start_).mergeFrom(value).buildPartial();
            } else {
                start_ = value;
            }
        }
        /**
         * <code>Start start = 2;</code>
         */
        private void clearStart() {  start_ = null;
        }

        public static final int POINT_FIELD_NUMBER = 3;
        /**
         * Initially the library's shared empty list, which cannot be modified; every mutator below
         * calls ensurePointIsMutable before writing.
         */
        private com.google.protobuf.Internal.ProtobufList<Point> point_ =
                GeneratedMessageLite.emptyProtobufList();
        /**
         * <code>repeated Point point = 3;</code>
         */
        @java.lang.Override
        public java.util.List<Point> getPointList() {
            // Returns the internal list itself, not a copy; the Builder wraps it in an
            // unmodifiable view before handing it out.
            return point_;
        }
        /**
         * <code>repeated Point point = 3;</code>
         */
        public java.util.List<? extends PointOrBuilder>
        getPointOrBuilderList() {
            // Same list as getPointList, typed as the read-only view interface.
            return point_;
        }
        /**
         * <code>repeated Point point = 3;</code>
         */
        @java.lang.Override
        public int getPointCount() {
            return point_.size();
        }
        /**
         * <code>repeated Point point = 3;</code>
         */
        @java.lang.Override
        public Point getPoint(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0..getPointCount() - 1,
            // following the List contract.
            return point_.get(index);
        }
        /**
         * <code>repeated Point point = 3;</code>
         */
        public PointOrBuilder getPointOrBuilder(
                int index) {
            return point_.get(index);
        }
        /**
         * Replaces a frozen list, either the shared empty one or one frozen by MAKE_IMMUTABLE,
         * with a modifiable copy of the same points; an already modifiable list is used in place.
         */
        private void ensurePointIsMutable() {
            com.google.protobuf.Internal.ProtobufList<Point> tmp = point_;
            if (!tmp.isModifiable()) {
                point_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated Point point = 3;</code>
         */
        private void setPoint(
                int index, Point value) {
            // The null check runs first, so a null Point throws before any list copy is made.
            value.getClass();
            ensurePointIsMutable();
            point_.set(index, value);
        }
        /**
         * <code>repeated Point point = 3;</code>
         */
        private void setPoint(
                int index, Point.Builder builderForValue) {
            ensurePointIsMutable();
            // Builds the Point from the builder at this moment; later edits through that builder
            // do not change the stored entry.
            point_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated Point point = 3;</code>
         */
        private void addPoint(Point value) {
            value.getClass();
            ensurePointIsMutable();
            // Appends at the end, so points keep the order in which they were added.
            point_.add(value);
        }
        /**
         * <code>repeated Point point = 3;</code>
         */
        private void addPoint(
                int index, Point value) {
            value.getClass();
            ensurePointIsMutable();
            // Inserts at index and shifts later points up one place; index may equal the count to
            // append.
            point_.add(index, value);
        }
        /**
         * <code>repeated Point point = 3;</code>
         */
        private void addPoint(
                Point.Builder builderForValue) {
            ensurePointIsMutable();
            // Appends the built Point; the builder is not kept.
            point_.add(builderForValue.build());
        }
        /**
         * <code>repeated Point point = 3;</code>
         */
        private void addPoint(
                int index, Point.Builder builderForValue) {
            ensurePointIsMutable();
            // Inserts the built Point at index, shifting later points up.
            point_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated Point point = 3;</code>
         */
        private void addAllPoint(
                Iterable<? extends Point> values) {
            // Appends the values in iteration order after the existing points; nothing is
            // replaced.
            ensurePointIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, point_);
        }
        /**
         * <code>repeated Point point = 3;</code>
         */
        private void clearPoint() {
            // Points back at the shared empty list instead of clearing in place, so a list that a
            // built message may still hold is never emptied.
            point_ = emptyProtobufList();
        }
        /**
         * <code>repeated Point point = 3;</code>
         */
        private void removePoint(int index) {
            ensurePointIsMutable();
            // Removes the point at index and shifts later ones down; an index out of range throws.
            point_.remove(index);
        }

        public static final int POSITION_FIELD_NUMBER = 4;
        /**
         * Null means absent; getPosition returns the shared empty Position instead.
         */
        private Position position_;
        /**
         * <code>Position position = 4;</code>
         * @return Whether the position field is set.
         */
        @java.lang.Override
        public boolean hasPosition() {
            return position_ != null;
        }
        /**
         * <code>Position position = 4;</code>
         * @return The position.
         */
        @java.lang.Override
        public Position getPosition() {
            // Falls back to the frozen Position default, whose four ints are 0.
            return position_ == null ? Position.getDefaultInstance() : position_;
        }
        /**
         * <code>Position position = 4;</code>
         */
        private void setPosition(Position value) {
            // Rejects null with NullPointerException before position_ changes.
            value.getClass();
            position_ = value;
        }
        /**
         * <code>Position position = 4;</code>
         */
        private void setPosition(
                Position.Builder builderForValue) {
            position_ = builderForValue.build();
        }
        /**
         * <code>Position position = 4;</code>
         */
        private void mergePosition(Position value) {
            // Field-wise merge into a copy when a non-default Position is present; otherwise value
            // replaces it. Example: current x1 = 3, y1 = 4 merged with value x2 = 8 gives x1 = 3,
            // y1 = 4, x2 = 8.
            if (position_ != null &&
                    position_ != Position.getDefaultInstance()) {
                position_ =
                        Position.newBuilder(position_).mergeFrom(value).buildPartial();
            } else {
                position_ = value;
            }
        }
        /**
         * <code>Position position = 4;</code>
         */
        private void clearPosition() {  position_ = null;
        }

        public static final int CONTENT_FIELD_NUMBER = 5;
        /**
         * Null means absent; getContent returns the shared empty Text instead.
         */
        private Text content_;
        /**
         * <code>Text content = 5;</code>
         * @return Whether the content field is set.
         */
        @java.lang.Override
        public boolean hasContent() {
            return content_ != null;
        }
        /**
         * <code>Text content = 5;</code>
         * @return The content.
         */
        @java.lang.Override
        public Text getContent() {
            // Falls back to the frozen Text default: size 0, no color and empty text.
            return content_ == null ? Text.getDefaultInstance() : content_;
        }
        /**
         * <code>Text content = 5;</code>
         */
        private void setContent(Text value) {
            // Rejects null with NullPointerException before content_ changes.
            value.getClass();
            content_ = value;
        }
        /**
         * <code>Text content = 5;</code>
         */
        private void setContent(
                Text.Builder builderForValue) {
            content_ = builderForValue.build();
        }
        /**
         * <code>Text content = 5;</code>
         */
        private void mergeContent(Text value) {
            // Merging into a present Text also merges its nested Color, and it replaces text only
            // when value's text is nonempty; otherwise value replaces the field.
            if (content_ != null &&
                    content_ != Text.getDefaultInstance()) {
                content_ =
                        Text.newBuilder(content_).mergeFrom(value).buildPartial();
            } else {
                content_ = value;
            }
        }
        /**
         * <code>Text content = 5;</code>
         */
        private void clearContent() {  content_ = null;
        }

        /**
         * Writes fields in number order. Each point becomes its own tag-26 record, so three points
         * write tag 26 three times, in list order.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // type is compared with pLine's number, 0, so pLine is never written and a reader gets
            // it back as the default.
            if (type_ != PaintType.pLine.getNumber()) {
                output.writeEnum(1, this.type_);
            }
            if (start_ != null) {
                output.writeMessage(2, getStart());
            }
            // Each Point is length-prefixed by writeMessage using the Point's cached size.
            for (int i = 0; i < point_.size(); i++) {
                output.writeMessage(3, point_.get(i));
            }
            if (position_ != null) {
                output.writeMessage(4, getPosition());
            }
            if (content_ != null) {
                output.writeMessage(5, getContent());
            }
        }

        /**
         * Sums the same records writeTo emits and caches the total. Example: type = pCircle (3)
         * and one Point with x = 1, y = 2: field 1 costs 1 + 1 = 2, the Point's own size is 4, so
         * field 3 costs 1 + 1 + 4 = 6, for a total of 8.
         */
        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A value other than -1 is the length already counted for this instance.
            if (size != -1) return size;

            size = 0;
            if (type_ != PaintType.pLine.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(1, type_);
            }
            if (start_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, getStart());
            }
            // Each list entry adds its own tag and length prefix, so an empty list adds nothing.
            for (int i = 0; i < point_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(3, point_.get(i));
            }
            if (position_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(4, getPosition());
            }
            if (content_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(5, getContent());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a complete ByteString into a new Manager, including all nested messages and every
         * point; malformed input throws InvalidProtocolBufferException.
         */
        public static Manager parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Manager parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Manager parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Manager parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Manager parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Manager parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes as one Manager, so
         * Managers can be streamed back to back.
         */
        public static Manager parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Manager parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Manager parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Manager parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts a builder with type pLine (0), no sub-messages and an empty point list.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges the prototype into a fresh builder; its points are appended to the builder's
         * empty list, and its sub-messages are taken because the builder's own are null.
         */
        public static Builder newBuilder(Manager prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Manager}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Manager, Builder> implements
                ManagerOrBuilder {
            /**
             * Passes the shared default as template; the first change works on a copy.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>PaintType type = 1;</code>
             * @return The enum numeric value on the wire for type.
             */
            @java.lang.Override
            public int getTypeValue() {
                // Raw number from the working message, unknown values included.
                return instance.getTypeValue();
            }
            /**
             * <code>PaintType type = 1;</code>
             * @param value The enum numeric value on the wire for type to set.
             * @return This builder for chaining.
             */
            public Builder setTypeValue(int value) {
                // copyOnWrite first, then stores the int without checking it against PaintType.
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }
            /**
             * <code>PaintType type = 1;</code>
             * @return The type.
             */
            @java.lang.Override
            public PaintType getType() {
                // Maps through forNumber, so an unknown stored number reads as UNRECOGNIZED.
                return instance.getType();
            }
            /**
             * <code>PaintType type = 1;</code>
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(PaintType value) {
                // copyOnWrite first; a null value then throws NullPointerException in the private
                // setter.
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <code>PaintType type = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearType() {
                // Sets the number back to 0, which reads as pLine.
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <code>Start start = 2;</code>
             * @return Whether the start field is set.
             */
            @java.lang.Override
            public boolean hasStart() {
                return instance.hasStart();
            }
            /**
             * <code>Start start = 2;</code>
             * @return The start.
             */
            @java.lang.Override
            public Start getStart() {
                return instance.getStart();
            }
            /**
             * <code>Start start = 2;</code>
             */
            public Builder setStart(Start value) {
                // Copies first; the private setter rejects null.
                copyOnWrite();
                instance.setStart(value);
                return this;
            }
            /**
             * <code>Start start = 2;</code>
             */
            public Builder setStart(
                    Start.Builder builderForValue) {
                // Builds the given Start builder now; later edits to it do not reach this Manager.
                copyOnWrite();
                instance.setStart(builderForValue);
                return this;
            }
            /**
             * <code>Start start = 2;</code>
             */
            public Builder mergeStart(Start value) {
                // Merges using the private mergeStart rule, including the nested Color.
                copyOnWrite();
                instance.mergeStart(value);
                return this;
            }
            /**
             * <code>Start start = 2;</code>
             */
            public Builder clearStart() {  copyOnWrite();
                instance.clearStart();
                return this;
            }

            /**
             * <code>repeated Point point = 3;</code>
             */
            @java.lang.Override
            public java.util.List<Point> getPointList() {
                // Wrapped as unmodifiable so callers cannot change the working list without
                // copyOnWrite. The view wraps the list held at this moment, so a later change that
                // copies the list or the message is not seen through a view taken earlier.
                return java.util.Collections.unmodifiableList(
                        instance.getPointList());
            }
            /**
             * <code>repeated Point point = 3;</code>
             */
            @java.lang.Override
            public int getPointCount() {
                return instance.getPointCount();
            }            /**
             * <code>repeated Point point = 3;</code>
             */
            @java.lang.Override
            public Point getPoint(int index) {
                return instance.getPoint(index);
            }
            /**
             * <code>repeated Point point = 3;</code>
             */
            public Builder setPoint(
                    int index, Point value) {
                // copyOnWrite then set, so a Manager already built keeps its list; an index out of
                // range throws.
                copyOnWrite();
                instance.setPoint(index, value);
                return this;
            }
            /**
             * <code>repeated Point point = 3;</code>
             */
            public Builder setPoint(
                    int index, Point.Builder builderForValue) {
                copyOnWrite();
                instance.setPoint(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated Point point = 3;</code>
             */
            public Builder addPoint(Point value) {
                // copyOnWrite first, then appends through ensurePointIsMutable on the private
                // side.
                copyOnWrite();
                instance.addPoint(value);
                return this;
            }
            /**
             * <code>repeated Point point = 3;</code>
             */
            public Builder addPoint(
                    int index, Point value) {
                // Inserts at index after copyOnWrite; later points shift up.
                copyOnWrite();
                instance.addPoint(index, value);
                return this;
            }
            /**
             * <code>repeated Point point = 3;</code>
             */
            public Builder addPoint(
                    Point.Builder builderForValue) {
                copyOnWrite();
                instance.addPoint(builderForValue);
                return this;
            }
            /**
             * <code>repeated Point point = 3;</code>
             */
            public Builder addPoint(
                    int index, Point.Builder builderForValue) {
                copyOnWrite();
                instance.addPoint(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated Point point = 3;</code>
             */
            public Builder addAllPoint(
                    Iterable<? extends Point> values) {
                // Appends every value after the existing points once the message has been copied.
                copyOnWrite();
                instance.addAllPoint(values);
                return this;
            }
            /**
             * <code>repeated Point point = 3;</code>
             */
            public Builder clearPoint() {
                // Swaps in the shared empty list on the builder's own copy.
                copyOnWrite();
                instance.clearPoint();
                return this;
            }
            /**
             * <code>repeated Point point = 3;</code>
             */
            public Builder removePoint(int index) {
                // Removes one point by index on the builder's own copy; later points shift down.
                copyOnWrite();
                instance.removePoint(index);
                return this;
            }

            /**
             * <code>Position position = 4;</code>
             * @return Whether the position field is set.
             */
            @java.lang.Override
            public boolean hasPosition() {
                return instance.hasPosition();
            }
            /**
             * <code>Position position = 4;</code>
             * @return The position.
             */
            @java.lang.Override
            public Position getPosition() {
                return instance.getPosition();
            }
            /**
             * <code>Position position = 4;</code>
             */
            public Builder setPosition(Position value) {
                // Copies first; the private setter rejects null.
                copyOnWrite();
                instance.setPosition(value);
                return this;
            }
            /**
             * <code>Position position = 4;</code>
             */
            public Builder setPosition(
                    Position.Builder builderForValue) {
                copyOnWrite();
                instance.setPosition(builderForValue);
                return this;
            }
            /**
             * <code>Position position = 4;</code>
             */
            public Builder mergePosition(Position value) {
                // Merges using the private mergePosition rule: nonzero ints in value win.
                copyOnWrite();
                instance.mergePosition(value);
                return this;
            }
            /**
             * <code>Position position = 4;</code>
             */
            public Builder clearPosition() {  copyOnWrite();
                instance.clearPosition();
                return this;
            }

            /**
             * <code>Text content = 5;</code>
             * @return Whether the content field is set.
             */
            @java.lang.Override
            public boolean hasContent() {
                return instance.hasContent();
            }
            /**
             * <code>Text content = 5;</code>
             * @return The content.
             */
            @java.lang.Override
            public Text getContent() {
                return instance.getContent();
            }
            /**
             * <code>Text content = 5;</code>
             */
            public Builder setContent(Text value) {
                // Copies first; the private setter rejects null.
                copyOnWrite();
                instance.setContent(value);
                return this;
            }
            /**
             * <code>Text content = 5;</code>
             */
            public Builder setContent(
                    Text.Builder builderForValue) {
                copyOnWrite();
                instance.setContent(builderForValue);
                return this;
            }
            /**
             * <code>Text content = 5;</code>
             */
            public Builder mergeContent(Text value) {
                // Merges using the private mergeContent rule, including the nested Color and
                // nonempty text.
                copyOnWrite();
                instance.mergeContent(value);
                return this;
            }
            /**
             * <code>Text content = 5;</code>
             */
            public Builder clearContent() {  copyOnWrite();
                instance.clearContent();
                return this;
            }
        }

        /**
         * Per-type dispatch for Manager; anything not listed ends in
         * UnsupportedOperationException.
         */
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Manager();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the point list, the only container here; after this, any setPoint or
                    // addPoint path must copy it through ensurePointIsMutable.
                    point_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Manager other = (Manager) arg1;
                    // type_ follows the same nonzero rule as plain ints, so with the merge visitor
                    // a pLine (0) in other does not overwrite an existing type.
                    type_ = visitor.visitInt(type_ != 0, type_,
                            other.type_ != 0, other.type_);
                    // Each sub-message is combined field by field when both sides have one, and
                    // taken from whichever side is non-null otherwise.
                    start_ = (Start) visitor.visitMessage(start_, other.start_);
                    // With the merge visitor, other's points are appended after this message's, so
                    // 2 points here and 3 in other give 5, in that order.
                    point_= visitor.visitList(point_, other.point_);
                    position_ = (Position) visitor.visitMessage(position_, other.position_);
                    content_ = (Text) visitor.visitMessage(content_, other.content_);
                    // Only the merge visitor combines the bit fields; other visitors leave this
                    // message's bits as they are.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tag and value pairs until end of input. type is overwritten by later
                // occurrences, sub-message records are merged, and point records are appended.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    // readEnum returns the raw number, which is stored without
                                    // checking against PaintType, so unknown values remain
                                    // available through getTypeValue.
                                    type_ = input.readEnum();

                                    break;
                                }
                                // Tag 18 = field 2 << 3 | wire type 2. An earlier Start is saved
                                // as a builder before readMessage replaces start_, and the new
                                // fields are merged over it.
                                case 18: {
                                    Start.Builder subBuilder = null;
                                    if (start_ != null) {
                                        subBuilder = start_.toBuilder();
                                    }
                                    start_ = input.readMessage(Start.parser(),
                                            extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(start_);
                                        start_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 26 = field 3 << 3 | wire type 2. Each record appends one
                                // Point, so points keep wire order, and the list is copied on the
                                // first append because a fresh message starts with the frozen
                                // empty list.
                                case 26: {
                                    if (!point_.isModifiable()) {
                                        point_ =
                                                GeneratedMessageLite.mutableCopy(point_);
                                    }
                                    point_.add(
                                            input.readMessage(Point.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 34 = field 4 << 3 | wire type 2; a second Position record is
                                // merged over the first rather than replacing it.
                                case 34: {
                                    Position.Builder subBuilder = null;
                                    if (position_ != null) {
                                        subBuilder = position_.toBuilder();
                                    }
                                    position_ = input.readMessage(Position.parser(),
                                            extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(position_);
                                        position_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 42 = field 5 << 3 | wire type 2; a second Text record is
                                // merged over the first, including its nested Color.
                                case 42: {
                                    Text.Builder subBuilder = null;
                                    if (content_ != null) {
                                        subBuilder = content_.toBuilder();
                                    }
                                    content_ = input.readMessage(Text.parser(),
                                            extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(content_);
                                        content_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                default: {
                                    // Unknown fields are skipped and dropped; an end-group tag
                                    // ends the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions; the
                        // partial Manager, with any points read so far, is attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: parsing answers with the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy double-checked creation under Manager.class, with the volatile PARSER
                    // publishing it.
                    if (PARSER == null) {
                        synchronized (Manager.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Built and frozen in the static block; makeImmutable runs this class's MAKE_IMMUTABLE
         * case, which freezes the default's empty point list.
         */
        private static final Manager DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Manager();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Manager getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Manager> PARSER;

        /**
         * Returns the lazily created shared parser through getParserForType.
         */
        public static com.google.protobuf.Parser<Manager> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view implemented by Manager and its Builder: the raw and enum type, three
     * sub-message presence tests with their getters, and list, index and count access to the
     * points.
     */
    public interface ManagerOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>PaintType type = 1;</code>
         * @return The enum numeric value on the wire for type.
         */
        int getTypeValue();
        /**
         * <code>PaintType type = 1;</code>
         * @return The type.
         */
        PaintType getType();

        /**
         * <code>Start start = 2;</code>
         * @return Whether the start field is set.
         */
        boolean hasStart();
        /**
         * <code>Start start = 2;</code>
         * @return The start.
         */
        Start getStart();

        /**
         * <code>repeated Point point = 3;</code>
         */
        java.util.List<Point>
        getPointList();
        /**
         * <code>repeated Point point = 3;</code>
         */
        Point getPoint(int index);
        /**
         * <code>repeated Point point = 3;</code>
         */
        int getPointCount();

        /**
         * <code>Position position = 4;</code>
         * @return Whether the position field is set.
         */
        boolean hasPosition();
        /**
         * <code>Position position = 4;</code>
         * @return The position.
         */
        Position getPosition();

        /**
         * <code>Text content = 5;</code>
         * @return Whether the content field is set.
         */
        boolean hasContent();
        /**
         * <code>Text content = 5;</code>
         * @return The content.
         */
        Text getContent();
    }
}
