package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Protocol buffers lite message holding seven repeated float fields, numbered 1 to 7. Each list
 * may have any length, including zero, and nothing here ties the length of one list to another.
 * Code outside the class changes a message only through its Builder, because the message's own
 * mutators are private.
 */
public final  class Flame extends
        GeneratedMessageLite<Flame,
                        Flame.Builder> implements
        FlameOrBuilder {
        /**
         * Every list starts as the shared immutable empty list, so no field is ever null and an
         * unset field reads as count zero. Any write must first go through the matching
         * ensure...IsMutable method.
         */
        private Flame() {
                translation_ = emptyFloatList();
                rotation_ = emptyFloatList();
                neckPose_ = emptyFloatList();
                jawPose_ = emptyFloatList();
                eyePose_ = emptyFloatList();
                eyeLid_ = emptyFloatList();
                expression_ = emptyFloatList();
        }
        /**
         * This is the wire tag of the field. If it or any other field number changes, data written
         * earlier no longer lands in the same field when read back.
         */
        public static final int TRANSLATION_FIELD_NUMBER = 1;
        private Internal.FloatList translation_;
        /**
         * @return A list containing the translation.
         */
        @Override
        public List<Float> getTranslationList() {
                // Returns the internal list itself, not a copy. It may be the shared empty list or
                // a list that rejects writes, so callers must treat it as read-only.
                return translation_;
        }
        /**
         * @return The count of translation.
         */
        @Override
        public int getTranslationCount() {
                return translation_.size();
        }
        /**
         * @param index The index of the element to return.
         * @return The translation at the given index.
         */
        @Override
        public float getTranslation(int index) {
                // The index must lie between 0 and the count minus 1. Any other index makes the
                // list throw IndexOutOfBoundsException.
                return translation_.getFloat(index);
        }
        private int translationMemoizedSerializedSize = -1;
        /**
         * Copy before the first write. The current list may be the shared empty list, or a list
         * made immutable when the message was built or parsed. Writing to either would throw or
         * change data other messages see. Once a modifiable copy is in place, later writes reuse
         * it without copying again.
         */
        private void ensureTranslationIsMutable() {
                Internal.FloatList tmp = translation_;
                if (!tmp.isModifiable()) {
                        translation_ =
                                com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
                 }
        }
        /**
         * @param index The index to set the value at.
         * @param value The translation to set.
         */
        private void setTranslation(
            int index, float value) {
                // The index has the same range as in getTranslation. Setting never grows the list,
                // so use addTranslation to append.
                ensureTranslationIsMutable();
                translation_.setFloat(index, value);
        }
        /**
         * @param value The translation to add.
         */
        private void addTranslation(float value) {
                ensureTranslationIsMutable();
                // Appends at the end, after any values that were already present.
                translation_.addFloat(value);
        }
        /**
         * @param values The translation to add.
         */
        private void addAllTranslation(
                Iterable<? extends Float> values) {
                ensureTranslationIsMutable();
                // Appends the values in iteration order. A null element makes it throw
                // NullPointerException.
                com.google.protobuf.AbstractMessageLite.addAll(
                        values, translation_);
        }
        private void clearTranslation() {
                // This reassigns the shared empty list instead of clearing in place, so a list
                // that another message still refers to is left untouched.
                translation_ = emptyFloatList();
        }

        /**
         * The rotation, neckPose, jawPose, eyePose, eyeLid and expression fields below follow the
         * same rules as translation for index range, copy-before-write, null elements and
         * clearing.
         */
        public static final int ROTATION_FIELD_NUMBER = 2;
        private Internal.FloatList rotation_;
        /**
         * @return A list containing the rotation.
         */
        @Override
        public List<Float> getRotationList() {
                return rotation_;
        }
        /**
         * @return The count of rotation.
         */
        @Override
        public int getRotationCount() {
                return rotation_.size();
        }
        /**
         * @param index The index of the element to return.
         * @return The rotation at the given index.
         */
        @Override
        public float getRotation(int index) {
                return rotation_.getFloat(index);
        }
        private int rotationMemoizedSerializedSize = -1;
        private void ensureRotationIsMutable() {
                Internal.FloatList tmp = rotation_;
                if (!tmp.isModifiable()) {
                        rotation_ =
                                com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
                 }
        }
        /**
         * @param index The index to set the value at.
         * @param value The rotation to set.
         */
        private void setRotation(
            int index, float value) {
                ensureRotationIsMutable();
                rotation_.setFloat(index, value);
        }
        /**
         * @param value The rotation to add.
         */
        private void addRotation(float value) {
                ensureRotationIsMutable();
                rotation_.addFloat(value);
        }
        /**
         * @param values The rotation to add.
         */
        private void addAllRotation(
                Iterable<? extends Float> values) {
                ensureRotationIsMutable();
                com.google.protobuf.AbstractMessageLite.addAll(
                        values, rotation_);
        }
        private void clearRotation() {
                rotation_ = emptyFloatList();
        }

        public static final int NECK_POSE_FIELD_NUMBER = 3;
        private Internal.FloatList neckPose_;
        /**
         * @return A list containing the neckPose.
         */
        @Override
        public List<Float> getNeckPoseList() {
                return neckPose_;
        }
        /**
         * @return The count of neckPose.
         */
        @Override
        public int getNeckPoseCount() {
                return neckPose_.size();
        }
        /**
         * @param index The index of the element to return.
         * @return The neckPose at the given index.
         */
        @Override
        public float getNeckPose(int index) {
                return neckPose_.getFloat(index);
        }
        private int neckPoseMemoizedSerializedSize = -1;
        private void ensureNeckPoseIsMutable() {
                Internal.FloatList tmp = neckPose_;
                if (!tmp.isModifiable()) {
                        neckPose_ =
                                com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
                 }
        }
        /**
         * @param index The index to set the value at.
         * @param value The neckPose to set.
         */
        private void setNeckPose(
            int index, float value) {
                ensureNeckPoseIsMutable();
                neckPose_.setFloat(index, value);
        }
        /**
         * @param value The neckPose to add.
         */
        private void addNeckPose(float value) {
                ensureNeckPoseIsMutable();
                neckPose_.addFloat(value);
        }
        /**
         * @param values The neckPose to add.
         */
        private void addAllNeckPose(
                Iterable<? extends Float> values) {
                ensureNeckPoseIsMutable();
                com.google.protobuf.AbstractMessageLite.addAll(
                        values, neckPose_);
        }
        private void clearNeckPose() {
                neckPose_ = emptyFloatList();
        }

        public static final int JAW_POSE_FIELD_NUMBER = 4;
        private Internal.FloatList jawPose_;
        /**
         * @return A list containing the jawPose.
         */
        @Override
        public List<Float> getJawPoseList() {
                return jawPose_;
        }
        /**
         * @return The count of jawPose.
         */
        @Override
        public int getJawPoseCount() {
                return jawPose_.size();
        }
        /**
         * @param index The index of the element to return.
         * @return The jawPose at the given index.
         */
        @Override
        public float getJawPose(int index) {
                return jawPose_.getFloat(index);
        }
        private int jawPoseMemoizedSerializedSize = -1;
        private void ensureJawPoseIsMutable() {
                Internal.FloatList tmp = jawPose_;
                if (!tmp.isModifiable()) {
                        jawPose_ =
                                com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
                 }
        }
        /**
         * @param index The index to set the value at.
         * @param value The jawPose to set.
         */
        private void setJawPose(
            int index, float value) {
                ensureJawPoseIsMutable();
                jawPose_.setFloat(index, value);
        }
        /**
         * @param value The jawPose to add.
         */
        private void addJawPose(float value) {
                ensureJawPoseIsMutable();
                jawPose_.addFloat(value);
        }
        /**
         * @param values The jawPose to add.
         */
        private void addAllJawPose(
                Iterable<? extends Float> values) {
                ensureJawPoseIsMutable();
                com.google.protobuf.AbstractMessageLite.addAll(
                        values, jawPose_);
        }
        private void clearJawPose() {
                jawPose_ = emptyFloatList();
        }

        public static final int EYE_POSE_FIELD_NUMBER = 5;
        private Internal.FloatList eyePose_;
        /**
         * @return A list containing the eyePose.
         */
        @Override
        public List<Float> getEyePoseList() {
                return eyePose_;
        }
        /**
         * @return The count of eyePose.
         */
        @Override
        public int getEyePoseCount() {
                return eyePose_.size();
        }
        /**
         * @param index The index of the element to return.
         * @return The eyePose at the given index.
         */
        @Override
        public float getEyePose(int index) {
                return eyePose_.getFloat(index);
        }
        private int eyePoseMemoizedSerializedSize = -1;
        private void ensureEyePoseIsMutable() {
                Internal.FloatList tmp = eyePose_;
                if (!tmp.isModifiable()) {
                        eyePose_ =
                                com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
                 }
        }
        /**
         * @param index The index to set the value at.
         * @param value The eyePose to set.
         */
        private void setEyePose(
            int index, float value) {
                ensureEyePoseIsMutable();
                eyePose_.setFloat(index, value);
        }
        /**
         * @param value The eyePose to add.
         */
        private void addEyePose(float value) {
                ensureEyePoseIsMutable();
                eyePose_.addFloat(value);
        }
        /**
         * @param values The eyePose to add.
         */
        private void addAllEyePose(
                Iterable<? extends Float> values) {
                ensureEyePoseIsMutable();
                com.google.protobuf.AbstractMessageLite.addAll(
                        values, eyePose_);
        }
        private void clearEyePose() {
                eyePose_ = emptyFloatList();
        }

        public static final int EYE_LID_FIELD_NUMBER = 6;
        private Internal.FloatList eyeLid_;
        /**
         * @return A list containing the eyeLid.
         */
        @Override
        public List<Float> getEyeLidList() {
                return eyeLid_;
        }
        /**
         * @return The count of eyeLid.
         */
        @Override
        public int getEyeLidCount() {
                return eyeLid_.size();
        }
        /**
         * @param index The index of the element to return.
         * @return The eyeLid at the given index.
         */
        @Override
        public float getEyeLid(int index) {
                return eyeLid_.getFloat(index);
        }
        private int eyeLidMemoizedSerializedSize = -1;
        private void ensureEyeLidIsMutable() {
                Internal.FloatList tmp = eyeLid_;
                if (!tmp.isModifiable()) {
                        eyeLid_ =
                                com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
                 }
        }
        /**
         * @param index The index to set the value at.
         * @param value The eyeLid to set.
         */
        private void setEyeLid(
            int index, float value) {
                ensureEyeLidIsMutable();
                eyeLid_.setFloat(index, value);
        }
        /**
         * @param value The eyeLid to add.
         */
        private void addEyeLid(float value) {
                ensureEyeLidIsMutable();
                eyeLid_.addFloat(value);
        }
        /**
         * @param values The eyeLid to add.
         */
        private void addAllEyeLid(
                Iterable<? extends Float> values) {
                ensureEyeLidIsMutable();
                com.google.protobuf.AbstractMessageLite.addAll(
                        values, eyeLid_);
        }
        private void clearEyeLid() {
                eyeLid_ = emptyFloatList();
        }

        public static final int EXPRESSION_FIELD_NUMBER = 7;
        private Internal.FloatList expression_;
        /**
         * @return A list containing the expression.
         */
        @Override
        public List<Float> getExpressionList() {
                return expression_;
        }
        /**
         * @return The count of expression.
         */
        @Override
        public int getExpressionCount() {
                return expression_.size();
        }
        /**
         * @param index The index of the element to return.
         * @return The expression at the given index.
         */
        @Override
        public float getExpression(int index) {
                return expression_.getFloat(index);
        }
        private int expressionMemoizedSerializedSize = -1;
        private void ensureExpressionIsMutable() {
                Internal.FloatList tmp = expression_;
                if (!tmp.isModifiable()) {
                        expression_ =
                                com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
                 }
        }
        /**
         * @param index The index to set the value at.
         * @param value The expression to set.
         */
        private void setExpression(
            int index, float value) {
                ensureExpressionIsMutable();
                expression_.setFloat(index, value);
        }
        /**
         * @param value The expression to add.
         */
        private void addExpression(float value) {
                ensureExpressionIsMutable();
                expression_.addFloat(value);
        }
        /**
         * @param values The expression to add.
         */
        private void addAllExpression(
                Iterable<? extends Float> values) {
                ensureExpressionIsMutable();
                com.google.protobuf.AbstractMessageLite.addAll(
                        values, expression_);
        }
        private void clearExpression() {
                expression_ = emptyFloatList();
        }


        /**
         * Every parseFrom overload starts from DEFAULT_INSTANCE and throws
         * InvalidProtocolBufferException on malformed input. If a field appears more than once in
         * the data, its values are appended in the order they appear.
         */
        public static Flame parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
        }
        /**
         * The registry is accepted only to match the common signature. This class extends
         * GeneratedMessageLite directly and declares no extensions.
         */
        public static Flame parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Flame parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
        }
        public static Flame parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Flame parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
        }
        public static Flame parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end, so the stream must hold this one message and nothing after
         * it. Use parseDelimitedFrom when several messages share one stream.
         */
        public static Flame parseFrom(java.io.InputStream input)
                throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
        }
        public static Flame parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Expects a varint length prefix before the message, in the form that writeDelimitedTo
         * writes. Returns null if the stream is already at its end before any byte is read.
         */
        public static Flame parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Flame parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Flame parseFrom(
                CodedInputStream input)
                throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
        }
        public static Flame parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The new builder starts from the empty default instance, so all seven lists have count
         * zero.
         */
        public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        /**
         * The builder starts with the prototype's values. Later builder calls never change the
         * prototype.
         */
        public static Builder newBuilder(Flame prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Each mutator calls copyOnWrite before touching instance. Because of that, a message
         * already returned by build() keeps its values when the builder is used again.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Flame, Builder> implements
                FlameOrBuilder {
                // Construct using Flame.newBuilder()
                private Builder() {
                        // The builder's instance is created from the default instance, and the
                        // default instance itself is never written.
                        super(DEFAULT_INSTANCE);
                }

                /**
                 * @return A list containing the translation.
                 */
                @Override
                public List<Float>
                getTranslationList() {
                        // Wrapping the list stops callers from writing to the builder's list
                        // directly and skipping copyOnWrite. The view wraps the list held at the
                        // time of the call. A later write through the builder may swap in a new
                        // list, so fetch the view again after any change.
                        return Collections.unmodifiableList(
                                instance.getTranslationList());
                }
                /**
                 * @return The count of translation.
                 */
                @Override
                public int getTranslationCount() {
                        return instance.getTranslationCount();
                }
                /**
                 * @param index The index of the element to return.
                 * @return The translation at the given index.
                 */
                @Override
                public float getTranslation(final int index) {
                        return instance.getTranslation(index);
                }
                /**
                 * @param index The index to set the value at.
                 * @param value The translation to set.
                 * @return This builder for chaining.
                 */
                public Builder setTranslation(
                        final int index,
                        final float value) {
                        // This must run before the write. If the current instance was already
                        // handed out by build(), it is replaced with a private copy first, and
                        // only that copy is changed.
                        copyOnWrite();
                        instance.setTranslation(index, value);
                        return this;
                }
                /**
                 * @param value The translation to add.
                 * @return This builder for chaining.
                 */
                public Builder addTranslation(final float value) {
                        copyOnWrite();
                        instance.addTranslation(value);
                        return this;
                }
                /**
                 * @param values The translation to add.
                 * @return This builder for chaining.
                 */
                public Builder addAllTranslation(
                        final Iterable<? extends Float> values) {
                        // Copies first, so the values are appended to the builder's own instance
                        // and not to a message already built.
                        copyOnWrite();
                        instance.addAllTranslation(values);
                        return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearTranslation() {
                        // Also copies first, because clearing reassigns a field of the instance,
                        // and a message already built must keep its list.
                        copyOnWrite();
                        instance.clearTranslation();
                        return this;
                }

                /**
                 * @return A list containing the rotation.
                 */
                @Override
                public List<Float>
                getRotationList() {
                        return Collections.unmodifiableList(
                                instance.getRotationList());
                }
                /**
                 * @return The count of rotation.
                 */
                @Override
                public int getRotationCount() {
                        return instance.getRotationCount();
                }
                /**
                 * @param index The index of the element to return.
                 * @return The rotation at the given index.
                 */
                @Override
                public float getRotation(final int index) {
                        return instance.getRotation(index);
                }
                /**
                 * @param index The index to set the value at.
                 * @param value The rotation to set.
                 * @return This builder for chaining.
                 */
                public Builder setRotation(
                        final int index,
                        final float value) {
                        copyOnWrite();
                        instance.setRotation(index, value);
                        return this;
                }
                /**
                 * @param value The rotation to add.
                 * @return This builder for chaining.
                 */
                public Builder addRotation(final float value) {
                        copyOnWrite();
                        instance.addRotation(value);
                        return this;
                }
                /**
                 * @param values The rotation to add.
                 * @return This builder for chaining.
                 */
                public Builder addAllRotation(
                        final Iterable<? extends Float> values) {
                        copyOnWrite();
                        instance.addAllRotation(values);
                        return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearRotation() {
                        copyOnWrite();
                        instance.clearRotation();
                        return this;
                }

                /**
                 * @return A list containing the neckPose.
                 */
                @Override
                public List<Float>
                getNeckPoseList() {
                        return Collections.unmodifiableList(
                                instance.getNeckPoseList());
                }
                /**
                 * @return The count of neckPose.
                 */
                @Override
                public int getNeckPoseCount() {
                        return instance.getNeckPoseCount();
                }
                /**
                 * @param index The index of the element to return.
                 * @return The neckPose at the given index.
                 */
                @Override
                public float getNeckPose(final int index) {
                        return instance.getNeckPose(index);
                }
                /**
                 * @param index The index to set the value at.
                 * @param value The neckPose to set.
                 * @return This builder for chaining.
                 */
                public Builder setNeckPose(
                        final int index,
                        final float value) {
                        copyOnWrite();
                        instance.setNeckPose(index, value);
                        return this;
                }
                /**
                 * @param value The neckPose to add.
                 * @return This builder for chaining.
                 */
                public Builder addNeckPose(final float value) {
                        copyOnWrite();
                        instance.addNeckPose(value);
                        return this;
                }
                /**
                 * @param values The neckPose to add.
                 * @return This builder for chaining.
                 */
                public Builder addAllNeckPose(
                        final Iterable<? extends Float> values) {
                        copyOnWrite();
                        instance.addAllNeckPose(values);
                        return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearNeckPose() {
                        copyOnWrite();
                        instance.clearNeckPose();
                        return this;
                }

                /**
                 * @return A list containing the jawPose.
                 */
                @Override
                public List<Float>
                getJawPoseList() {
                        return Collections.unmodifiableList(
                                instance.getJawPoseList());
                }
                /**
                 * @return The count of jawPose.
                 */
                @Override
                public int getJawPoseCount() {
                        return instance.getJawPoseCount();
                }
                /**
                 * @param index The index of the element to return.
                 * @return The jawPose at the given index.
                 */
                @Override
                public float getJawPose(final int index) {
                        return instance.getJawPose(index);
                }
                /**
                 * @param index The index to set the value at.
                 * @param value The jawPose to set.
                 * @return This builder for chaining.
                 */
                public Builder setJawPose(
                        final int index,
                        final float value) {
                        copyOnWrite();
                        instance.setJawPose(index, value);
                        return this;
                }
                /**
                 * @param value The jawPose to add.
                 * @return This builder for chaining.
                 */
                public Builder addJawPose(final float value) {
                        copyOnWrite();
                        instance.addJawPose(value);
                        return this;
                }
                /**
                 * @param values The jawPose to add.
                 * @return This builder for chaining.
                 */
                public Builder addAllJawPose(
                        final Iterable<? extends Float> values) {
                        copyOnWrite();
                        instance.addAllJawPose(values);
                        return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearJawPose() {
                        copyOnWrite();
                        instance.clearJawPose();
                        return this;
                }

                /**
                 * @return A list containing the eyePose.
                 */
                @Override
                public List<Float>
                getEyePoseList() {
                        return Collections.unmodifiableList(
                                instance.getEyePoseList());
                }
                /**
                 * @return The count of eyePose.
                 */
                @Override
                public int getEyePoseCount() {
                        return instance.getEyePoseCount();
                }
                /**
                 * @param index The index of the element to return.
                 * @return The eyePose at the given index.
                 */
                @Override
                public float getEyePose(final int index) {
                        return instance.getEyePose(index);
                }
                /**
                 * @param index The index to set the value at.
                 * @param value The eyePose to set.
                 * @return This builder for chaining.
                 */
                public Builder setEyePose(
                        final int index,
                        final float value) {
                        copyOnWrite();
                        instance.setEyePose(index, value);
                        return this;
                }
                /**
                 * @param value The eyePose to add.
                 * @return This builder for chaining.
                 */
                public Builder addEyePose(final float value) {
                        copyOnWrite();
                        instance.addEyePose(value);
                        return this;
                }
                /**
                 * @param values The eyePose to add.
                 * @return This builder for chaining.
                 */
                public Builder addAllEyePose(
                        final Iterable<? extends Float> values) {
                        copyOnWrite();
                        instance.addAllEyePose(values);
                        return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearEyePose() {
                        copyOnWrite();
                        instance.clearEyePose();
                        return this;
                }

                /**
                 * @return A list containing the eyeLid.
                 */
                @Override
                public List<Float>
                getEyeLidList() {
                        return Collections.unmodifiableList(
                                instance.getEyeLidList());
                }
                /**
                 * @return The count of eyeLid.
                 */
                @Override
                public int getEyeLidCount() {
                        return instance.getEyeLidCount();
                }
                /**
                 * @param index The index of the element to return.
                 * @return The eyeLid at the given index.
                 */
                @Override
                public float getEyeLid(final int index) {
                        return instance.getEyeLid(index);
                }
                /**
                 * @param index The index to set the value at.
                 * @param value The eyeLid to set.
                 * @return This builder for chaining.
                 */
                public Builder setEyeLid(
                        final int index,
                        final float value) {
                        copyOnWrite();
                        instance.setEyeLid(index, value);
                        return this;
                }
                /**
                 * @param value The eyeLid to add.
                 * @return This builder for chaining.
                 */
                public Builder addEyeLid(final float value) {
                        copyOnWrite();
                        instance.addEyeLid(value);
                        return this;
                }
                /**
                 * @param values The eyeLid to add.
                 * @return This builder for chaining.
                 */
                public Builder addAllEyeLid(
                        final Iterable<? extends Float> values) {
                        copyOnWrite();
                        instance.addAllEyeLid(values);
                        return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearEyeLid() {
                        copyOnWrite();
                        instance.clearEyeLid();
                        return this;
                }

                /**
                 * @return A list containing the expression.
                 */
                @Override
                public List<Float>
                getExpressionList() {
                        return Collections.unmodifiableList(
                                instance.getExpressionList());
                }
                /**
                 * @return The count of expression.
                 */
                @Override
                public int getExpressionCount() {
                        return instance.getExpressionCount();
                }
                /**
                 * @param index The index of the element to return.
                 * @return The expression at the given index.
                 */
                @Override
                public float getExpression(final int index) {
                        return instance.getExpression(index);
                }
                /**
                 * @param index The index to set the value at.
                 * @param value The expression to set.
                 * @return This builder for chaining.
                 */
                public Builder setExpression(
                        final int index,
                        final float value) {
                        copyOnWrite();
                        instance.setExpression(index, value);
                        return this;
                }
                /**
                 * @param value The expression to add.
                 * @return This builder for chaining.
                 */
                public Builder addExpression(final float value) {
                        copyOnWrite();
                        instance.addExpression(value);
                        return this;
                }
                /**
                 * @param values The expression to add.
                 * @return This builder for chaining.
                 */
                public Builder addAllExpression(
                        final Iterable<? extends Float> values) {
                        copyOnWrite();
                        instance.addAllExpression(values);
                        return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearExpression() {
                        copyOnWrite();
                        instance.clearExpression();
                        return this;
                }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A new instance starts with the shared empty lists set in the constructor.
                    // The runtime replaces or fills them while parsing or merging.
                    return new Flame();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        // The runtime binds each of these names by reflection to the private field
                        // of this class with the same name, so every entry must match a field name
                        // exactly. Renaming a list field without renaming its entry here breaks
                        // parsing and serialization of that field.
                        Object[] objects = new Object[] { 
                                "translation_",
                                "rotation_",
                                "neckPose_",
                                "jawPose_",
                                "eyePose_",
                                "eyeLid_",
                                "expression_",
                        };
                        // The runtime reads this encoded schema together with the objects array
                        // above, in the same order. Change it only together with that array, the
                        // field declarations and the field number constants, never on its own.
                        java.lang.String info =
                                "\000\007\000\000\001\007\007\000\007\000\001$\002$\003$" +
                                        "\004$\005$\006$\007$";
                        // The message info built here is what the runtime uses to parse and
                        // serialize this class. The per-field methods in this file are not
                        // involved in that path.
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation. PARSER is volatile, so the first read outside
                    // the lock is enough once a parser exists. The second read inside the lock
                    // keeps two threads that both saw null from each building and publishing a
                    // parser. Copying into a local limits the fast path to one volatile read.
                    com.google.protobuf.Parser<Flame> parser = PARSER;
                    if (parser == null) {
                        synchronized (Flame.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new DefaultInstanceBasedParser<Flame>(
                                        DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    // Every field is a repeated float, and those have nothing required to check.
                    // The message therefore always reports itself as initialized, and the check
                    // never has to run.
                    return (byte) 1;
                }
            }
            // Throwing null raises a NullPointerException for any method kind that has no case
            // above.
            throw null;
        }


        private static final Flame DEFAULT_INSTANCE;
        static {
                // The default instance must exist before any parseFrom, newBuilder, parser() or
                // Builder constructor runs, because every one of them starts from it. Registering
                // it lets the runtime look it up by class.
                Flame defaultInstance = new Flame();
                // New instances are implicitly immutable so no need to make
                // immutable.
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(
                  Flame.class, defaultInstance);
        }

        public static Flame getDefaultInstance() {
                return DEFAULT_INSTANCE;
        }

        /**
         * Written only by the GET_PARSER case. It is volatile so that a parser published by one
         * thread is seen fully built by every other thread.
         */
        private static volatile com.google.protobuf.Parser<Flame> PARSER;

        public static com.google.protobuf.Parser<Flame> parser() {
                // This goes through the GET_PARSER case of dynamicMethod. The parser is created on
                // first use and shared by every later call.
                return DEFAULT_INSTANCE.getParserForType();
        }
}
