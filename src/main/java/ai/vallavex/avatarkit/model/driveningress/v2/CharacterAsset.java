package ai.vallavex.avatarkit.model.driveningress.v2;

import ai.vallavex.avatarkit.model.common.v1.CustomAnimation;
import ai.vallavex.avatarkit.model.common.v1.CustomAnimationOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Struct;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class CharacterAsset extends
        GeneratedMessageLite<CharacterAsset, CharacterAsset.Builder> implements
        CharacterAssetOrBuilder {
    private CharacterAsset() {
        characterId_ = "";
        version_ = "";
        customAnimations_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int CHARACTER_ID_FIELD_NUMBER = 1;
    private String characterId_;
    /**
     * <code>string character_id = 1;</code>
     * @return The characterId.
     */
    @Override
    public String getCharacterId() {
        return characterId_;
    }
    /**
     * <code>string character_id = 1;</code>
     * @return The bytes for characterId.
     */
    @Override
    public ByteString
        getCharacterIdBytes() {
        return ByteString.copyFromUtf8(characterId_);
    }
    /**
     * <code>string character_id = 1;</code>
     * @param value The characterId to set.
     */
    private void setCharacterId(
        String value) {
        value.getClass();
        characterId_ = value;
    }
    /**
     * <code>string character_id = 1;</code>
     */
    private void clearCharacterId() {
        characterId_ = getDefaultInstance().getCharacterId();
    }
    /**
     * <code>string character_id = 1;</code>
     * @param value The bytes for characterId to set.
     */
    private void setCharacterIdBytes(
        ByteString value) {
        checkByteStringIsUtf8(value);
        characterId_ = value.toStringUtf8();
    }

    public static final int VERSION_FIELD_NUMBER = 2;
    private String version_;
    /**
     * <code>string version = 2;</code>
     * @return The version.
     */
    @Override
    public String getVersion() {
        return version_;
    }
    /**
     * <code>string version = 2;</code>
     * @return The bytes for version.
     */
    @Override
    public ByteString
        getVersionBytes() {
        return ByteString.copyFromUtf8(version_);
    }
    /**
     * <code>string version = 2;</code>
     * @param value The version to set.
     */
    private void setVersion(
        String value) {
        value.getClass();
        version_ = value;
    }
    /**
     * <code>string version = 2;</code>
     */
    private void clearVersion() {
        version_ = getDefaultInstance().getVersion();
    }
    /**
     * <code>string version = 2;</code>
     * @param value The bytes for version to set.
     */
    private void setVersionBytes(
        ByteString value) {
        checkByteStringIsUtf8(value);
        version_ = value.toStringUtf8();
    }

    public static final int CREATED_AT_FIELD_NUMBER = 3;
    private Timestamp createdAt_;
    /**
     * <code>.google.protobuf.Timestamp created_at = 3;</code>
     */
    @Override
    public boolean hasCreatedAt() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.google.protobuf.Timestamp created_at = 3;</code>
     */
    @Override
    public Timestamp getCreatedAt() {
        return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
    }
    /**
     * <code>.google.protobuf.Timestamp created_at = 3;</code>
     */
    private void setCreatedAt(Timestamp value) {
        value.getClass();
        createdAt_ = value;
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>.google.protobuf.Timestamp created_at = 3;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeCreatedAt(Timestamp value) {
        value.getClass();
        if (createdAt_ != null &&
            createdAt_ != Timestamp.getDefaultInstance()) {
            createdAt_ =
                Timestamp.newBuilder(createdAt_).mergeFrom(value).buildPartial();
        } else {
            createdAt_ = value;
        }
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>.google.protobuf.Timestamp created_at = 3;</code>
     */
    private void clearCreatedAt() {  createdAt_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int UPDATED_AT_FIELD_NUMBER = 4;
    private Timestamp updatedAt_;
    /**
     * <code>.google.protobuf.Timestamp updated_at = 4;</code>
     */
    @Override
    public boolean hasUpdatedAt() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 4;</code>
     */
    @Override
    public Timestamp getUpdatedAt() {
        return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 4;</code>
     */
    private void setUpdatedAt(Timestamp value) {
        value.getClass();
        updatedAt_ = value;
        bitField0_ |= 0x00000002;
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 4;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeUpdatedAt(Timestamp value) {
        value.getClass();
        if (updatedAt_ != null &&
            updatedAt_ != Timestamp.getDefaultInstance()) {
            updatedAt_ =
                Timestamp.newBuilder(updatedAt_).mergeFrom(value).buildPartial();
        } else {
            updatedAt_ = value;
        }
        bitField0_ |= 0x00000002;
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 4;</code>
     */
    private void clearUpdatedAt() {  updatedAt_ = null;
        bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int CAMERA_FIELD_NUMBER = 5;
    private ResourceHolder camera_;
    /**
     * <code>ResourceHolder camera = 5;</code>
     */
    @Override
    public boolean hasCamera() {
        return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>ResourceHolder camera = 5;</code>
     */
    @Override
    public ResourceHolder getCamera() {
        return camera_ == null ? ResourceHolder.getDefaultInstance() : camera_;
    }
    /**
     * <code>ResourceHolder camera = 5;</code>
     */
    private void setCamera(ResourceHolder value) {
        value.getClass();
        camera_ = value;
        bitField0_ |= 0x00000004;
    }
    /**
     * <code>ResourceHolder camera = 5;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeCamera(ResourceHolder value) {
        value.getClass();
        if (camera_ != null &&
            camera_ != ResourceHolder.getDefaultInstance()) {
            camera_ =
                ResourceHolder.newBuilder(camera_).mergeFrom(value).buildPartial();
        } else {
            camera_ = value;
        }
        bitField0_ |= 0x00000004;
    }
    /**
     * <code>ResourceHolder camera = 5;</code>
     */
    private void clearCamera() {  camera_ = null;
        bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static final int MODELS_FIELD_NUMBER = 6;
    private Models models_;
    /**
     * <code>Models models = 6;</code>
     */
    @Override
    public boolean hasModels() {
        return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>Models models = 6;</code>
     */
    @Override
    public Models getModels() {
        return models_ == null ? Models.getDefaultInstance() : models_;
    }
    /**
     * <code>Models models = 6;</code>
     */
    private void setModels(Models value) {
        value.getClass();
        models_ = value;
        bitField0_ |= 0x00000008;
    }
    /**
     * <code>Models models = 6;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeModels(Models value) {
        value.getClass();
        if (models_ != null &&
            models_ != Models.getDefaultInstance()) {
            models_ =
                Models.newBuilder(models_).mergeFrom(value).buildPartial();
        } else {
            models_ = value;
        }
        bitField0_ |= 0x00000008;
    }
    /**
     * <code>Models models = 6;</code>
     */
    private void clearModels() {  models_ = null;
        bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int ANIMATIONS_FIELD_NUMBER = 7;
    private Animations animations_;
    /**
     * <code>Animations animations = 7;</code>
     */
    @Override
    public boolean hasAnimations() {
        return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>Animations animations = 7;</code>
     */
    @Override
    public Animations getAnimations() {
        return animations_ == null ? Animations.getDefaultInstance() : animations_;
    }
    /**
     * <code>Animations animations = 7;</code>
     */
    private void setAnimations(Animations value) {
        value.getClass();
        animations_ = value;
        bitField0_ |= 0x00000010;
    }
    /**
     * <code>Animations animations = 7;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeAnimations(Animations value) {
        value.getClass();
        if (animations_ != null &&
            animations_ != Animations.getDefaultInstance()) {
            animations_ =
                Animations.newBuilder(animations_).mergeFrom(value).buildPartial();
        } else {
            animations_ = value;
        }
        bitField0_ |= 0x00000010;
    }
    /**
     * <code>Animations animations = 7;</code>
     */
    private void clearAnimations() {  animations_ = null;
        bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static final int BACKGROUND_FIELD_NUMBER = 8;
    private ResourceHolder background_;
    /**
     * <code>ResourceHolder background = 8;</code>
     */
    @Override
    public boolean hasBackground() {
        return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>ResourceHolder background = 8;</code>
     */
    @Override
    public ResourceHolder getBackground() {
        return background_ == null ? ResourceHolder.getDefaultInstance() : background_;
    }
    /**
     * <code>ResourceHolder background = 8;</code>
     */
    private void setBackground(ResourceHolder value) {
        value.getClass();
        background_ = value;
        bitField0_ |= 0x00000020;
    }
    /**
     * <code>ResourceHolder background = 8;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeBackground(ResourceHolder value) {
        value.getClass();
        if (background_ != null &&
            background_ != ResourceHolder.getDefaultInstance()) {
            background_ =
                ResourceHolder.newBuilder(background_).mergeFrom(value).buildPartial();
        } else {
            background_ = value;
        }
        bitField0_ |= 0x00000020;
    }
    /**
     * <code>ResourceHolder background = 8;</code>
     */
    private void clearBackground() {  background_ = null;
        bitField0_ = (bitField0_ & ~0x00000020);
    }

    public static final int CHARACTER_SETTINGS_FIELD_NUMBER = 9;
    private Struct characterSettings_;
    /**
     * <code>.google.protobuf.Struct character_settings = 9;</code>
     */
    @Override
    public boolean hasCharacterSettings() {
        return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>.google.protobuf.Struct character_settings = 9;</code>
     */
    @Override
    public Struct getCharacterSettings() {
        return characterSettings_ == null ? Struct.getDefaultInstance() : characterSettings_;
    }
    /**
     * <code>.google.protobuf.Struct character_settings = 9;</code>
     */
    private void setCharacterSettings(Struct value) {
        value.getClass();
        characterSettings_ = value;
        bitField0_ |= 0x00000040;
    }
    /**
     * <code>.google.protobuf.Struct character_settings = 9;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeCharacterSettings(Struct value) {
        value.getClass();
        if (characterSettings_ != null &&
            characterSettings_ != Struct.getDefaultInstance()) {
            characterSettings_ =
                Struct.newBuilder(characterSettings_).mergeFrom(value).buildPartial();
        } else {
            characterSettings_ = value;
        }
        bitField0_ |= 0x00000040;
    }
    /**
     * <code>.google.protobuf.Struct character_settings = 9;</code>
     */
    private void clearCharacterSettings() {  characterSettings_ = null;
        bitField0_ = (bitField0_ & ~0x00000040);
    }

    public static final int CUSTOM_ANIMATIONS_FIELD_NUMBER = 10;
    private Internal.ProtobufList<CustomAnimation> customAnimations_;
    /**
     * <code>repeated CustomAnimation custom_animations = 10;</code>
     */
    @Override
    public List<CustomAnimation> getCustomAnimationsList() {
        return customAnimations_;
    }
    /**
     * <code>repeated CustomAnimation custom_animations = 10;</code>
     */
    public List<? extends CustomAnimationOrBuilder>
        getCustomAnimationsOrBuilderList() {
        return customAnimations_;
    }
    /**
     * <code>repeated CustomAnimation custom_animations = 10;</code>
     */
    @Override
    public int getCustomAnimationsCount() {
        return customAnimations_.size();
    }
    /**
     * <code>repeated CustomAnimation custom_animations = 10;</code>
     */
    @Override
    public CustomAnimation getCustomAnimations(int index) {
        return customAnimations_.get(index);
    }
    /**
     * <code>repeated CustomAnimation custom_animations = 10;</code>
     */
    public CustomAnimationOrBuilder getCustomAnimationsOrBuilder(
            int index) {
        return customAnimations_.get(index);
    }
    private void ensureCustomAnimationsIsMutable() {
        Internal.ProtobufList<CustomAnimation> tmp = customAnimations_;
        if (!tmp.isModifiable()) {
            customAnimations_ =
                GeneratedMessageLite.mutableCopy(tmp);
         }
    }
    /**
     * <code>repeated CustomAnimation custom_animations = 10;</code>
     */
    private void setCustomAnimations(
        int index, CustomAnimation value) {
        value.getClass();
        ensureCustomAnimationsIsMutable();
        customAnimations_.set(index, value);
    }
    /**
     * <code>repeated CustomAnimation custom_animations = 10;</code>
     */
    private void addCustomAnimations(CustomAnimation value) {
        value.getClass();
        ensureCustomAnimationsIsMutable();
        customAnimations_.add(value);
    }
    /**
     * <code>repeated CustomAnimation custom_animations = 10;</code>
     */
    private void addCustomAnimations(
        int index, CustomAnimation value) {
        value.getClass();
        ensureCustomAnimationsIsMutable();
        customAnimations_.add(index, value);
    }
    /**
     * <code>repeated CustomAnimation custom_animations = 10;</code>
     */
    private void addAllCustomAnimations(
            Iterable<? extends CustomAnimation> values) {
        ensureCustomAnimationsIsMutable();
        AbstractMessageLite.addAll(
            values, customAnimations_);
    }
    /**
     * <code>repeated CustomAnimation custom_animations = 10;</code>
     */
    private void clearCustomAnimations() {
        customAnimations_ = emptyProtobufList();
    }
    /**
     * <code>repeated CustomAnimation custom_animations = 10;</code>
     */
    private void removeCustomAnimations(
        int index) {
        ensureCustomAnimationsIsMutable();
        customAnimations_.remove(index);
    }

    public static CharacterAsset parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CharacterAsset parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CharacterAsset parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CharacterAsset parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CharacterAsset parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CharacterAsset parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CharacterAsset parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CharacterAsset parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CharacterAsset parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CharacterAsset parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CharacterAsset parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CharacterAsset parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CharacterAsset prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                CharacterAsset, Builder> implements
            CharacterAssetOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string character_id = 1;</code>
         * @return The characterId.
         */
        @Override
        public String getCharacterId() {
            return instance.getCharacterId();
        }
        /**
         * <code>string character_id = 1;</code>
         * @return The bytes for characterId.
         */
        @Override
        public ByteString
            getCharacterIdBytes() {
            return instance.getCharacterIdBytes();
        }
        /**
         * <code>string character_id = 1;</code>
         * @param value The characterId to set.
         * @return This builder for chaining.
         */
        public Builder setCharacterId(
            String value) {
            copyOnWrite();
            instance.setCharacterId(value);
            return this;
        }
        /**
         * <code>string character_id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearCharacterId() {
            copyOnWrite();
            instance.clearCharacterId();
            return this;
        }
        /**
         * <code>string character_id = 1;</code>
         * @param value The bytes for characterId to set.
         * @return This builder for chaining.
         */
        public Builder setCharacterIdBytes(
            ByteString value) {
            copyOnWrite();
            instance.setCharacterIdBytes(value);
            return this;
        }

        /**
         * <code>string version = 2;</code>
         * @return The version.
         */
        @Override
        public String getVersion() {
            return instance.getVersion();
        }
        /**
         * <code>string version = 2;</code>
         * @return The bytes for version.
         */
        @Override
        public ByteString
            getVersionBytes() {
            return instance.getVersionBytes();
        }
        /**
         * <code>string version = 2;</code>
         * @param value The version to set.
         * @return This builder for chaining.
         */
        public Builder setVersion(
            String value) {
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }
        /**
         * <code>string version = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearVersion() {
            copyOnWrite();
            instance.clearVersion();
            return this;
        }
        /**
         * <code>string version = 2;</code>
         * @param value The bytes for version to set.
         * @return This builder for chaining.
         */
        public Builder setVersionBytes(
            ByteString value) {
            copyOnWrite();
            instance.setVersionBytes(value);
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp created_at = 3;</code>
         */
        @Override
        public boolean hasCreatedAt() {
            return instance.hasCreatedAt();
        }
        /**
         * <code>.google.protobuf.Timestamp created_at = 3;</code>
         */
        @Override
        public Timestamp getCreatedAt() {
            return instance.getCreatedAt();
        }
        /**
         * <code>.google.protobuf.Timestamp created_at = 3;</code>
         */
        public Builder setCreatedAt(Timestamp value) {
            copyOnWrite();
            instance.setCreatedAt(value);
            return this;
            }
        /**
         * <code>.google.protobuf.Timestamp created_at = 3;</code>
         */
        public Builder setCreatedAt(
            Timestamp.Builder builderForValue) {
            copyOnWrite();
            instance.setCreatedAt(builderForValue.build());
            return this;
        }
        /**
         * <code>.google.protobuf.Timestamp created_at = 3;</code>
         */
        public Builder mergeCreatedAt(Timestamp value) {
            copyOnWrite();
            instance.mergeCreatedAt(value);
            return this;
        }
        /**
         * <code>.google.protobuf.Timestamp created_at = 3;</code>
         */
        public Builder clearCreatedAt() { copyOnWrite();
            instance.clearCreatedAt();
            return this;
        }

        /**
         * <code>.google.protobuf.Timestamp updated_at = 4;</code>
         */
        @Override
        public boolean hasUpdatedAt() {
            return instance.hasUpdatedAt();
        }
        /**
         * <code>.google.protobuf.Timestamp updated_at = 4;</code>
         */
        @Override
        public Timestamp getUpdatedAt() {
            return instance.getUpdatedAt();
        }
        /**
         * <code>.google.protobuf.Timestamp updated_at = 4;</code>
         */
        public Builder setUpdatedAt(Timestamp value) {
            copyOnWrite();
            instance.setUpdatedAt(value);
            return this;
            }
        /**
         * <code>.google.protobuf.Timestamp updated_at = 4;</code>
         */
        public Builder setUpdatedAt(
            Timestamp.Builder builderForValue) {
            copyOnWrite();
            instance.setUpdatedAt(builderForValue.build());
            return this;
        }
        /**
         * <code>.google.protobuf.Timestamp updated_at = 4;</code>
         */
        public Builder mergeUpdatedAt(Timestamp value) {
            copyOnWrite();
            instance.mergeUpdatedAt(value);
            return this;
        }
        /**
         * <code>.google.protobuf.Timestamp updated_at = 4;</code>
         */
        public Builder clearUpdatedAt() { copyOnWrite();
            instance.clearUpdatedAt();
            return this;
        }

        /**
         * <code>ResourceHolder camera = 5;</code>
         */
        @Override
        public boolean hasCamera() {
            return instance.hasCamera();
        }
        /**
         * <code>ResourceHolder camera = 5;</code>
         */
        @Override
        public ResourceHolder getCamera() {
            return instance.getCamera();
        }
        /**
         * <code>ResourceHolder camera = 5;</code>
         */
        public Builder setCamera(ResourceHolder value) {
            copyOnWrite();
            instance.setCamera(value);
            return this;
            }
        /**
         * <code>ResourceHolder camera = 5;</code>
         */
        public Builder setCamera(
            ResourceHolder.Builder builderForValue) {
            copyOnWrite();
            instance.setCamera(builderForValue.build());
            return this;
        }
        /**
         * <code>ResourceHolder camera = 5;</code>
         */
        public Builder mergeCamera(ResourceHolder value) {
            copyOnWrite();
            instance.mergeCamera(value);
            return this;
        }
        /**
         * <code>ResourceHolder camera = 5;</code>
         */
        public Builder clearCamera() { copyOnWrite();
            instance.clearCamera();
            return this;
        }

        /**
         * <code>Models models = 6;</code>
         */
        @Override
        public boolean hasModels() {
            return instance.hasModels();
        }
        /**
         * <code>Models models = 6;</code>
         */
        @Override
        public Models getModels() {
            return instance.getModels();
        }
        /**
         * <code>Models models = 6;</code>
         */
        public Builder setModels(Models value) {
            copyOnWrite();
            instance.setModels(value);
            return this;
            }
        /**
         * <code>Models models = 6;</code>
         */
        public Builder setModels(
            Models.Builder builderForValue) {
            copyOnWrite();
            instance.setModels(builderForValue.build());
            return this;
        }
        /**
         * <code>Models models = 6;</code>
         */
        public Builder mergeModels(Models value) {
            copyOnWrite();
            instance.mergeModels(value);
            return this;
        }
        /**
         * <code>Models models = 6;</code>
         */
        public Builder clearModels() { copyOnWrite();
            instance.clearModels();
            return this;
        }

        /**
         * <code>Animations animations = 7;</code>
         */
        @Override
        public boolean hasAnimations() {
            return instance.hasAnimations();
        }
        /**
         * <code>Animations animations = 7;</code>
         */
        @Override
        public Animations getAnimations() {
            return instance.getAnimations();
        }
        /**
         * <code>Animations animations = 7;</code>
         */
        public Builder setAnimations(Animations value) {
            copyOnWrite();
            instance.setAnimations(value);
            return this;
            }
        /**
         * <code>Animations animations = 7;</code>
         */
        public Builder setAnimations(
            Animations.Builder builderForValue) {
            copyOnWrite();
            instance.setAnimations(builderForValue.build());
            return this;
        }
        /**
         * <code>Animations animations = 7;</code>
         */
        public Builder mergeAnimations(Animations value) {
            copyOnWrite();
            instance.mergeAnimations(value);
            return this;
        }
        /**
         * <code>Animations animations = 7;</code>
         */
        public Builder clearAnimations() { copyOnWrite();
            instance.clearAnimations();
            return this;
        }

        /**
         * <code>ResourceHolder background = 8;</code>
         */
        @Override
        public boolean hasBackground() {
            return instance.hasBackground();
        }
        /**
         * <code>ResourceHolder background = 8;</code>
         */
        @Override
        public ResourceHolder getBackground() {
            return instance.getBackground();
        }
        /**
         * <code>ResourceHolder background = 8;</code>
         */
        public Builder setBackground(ResourceHolder value) {
            copyOnWrite();
            instance.setBackground(value);
            return this;
            }
        /**
         * <code>ResourceHolder background = 8;</code>
         */
        public Builder setBackground(
            ResourceHolder.Builder builderForValue) {
            copyOnWrite();
            instance.setBackground(builderForValue.build());
            return this;
        }
        /**
         * <code>ResourceHolder background = 8;</code>
         */
        public Builder mergeBackground(ResourceHolder value) {
            copyOnWrite();
            instance.mergeBackground(value);
            return this;
        }
        /**
         * <code>ResourceHolder background = 8;</code>
         */
        public Builder clearBackground() { copyOnWrite();
            instance.clearBackground();
            return this;
        }

        /**
         * <code>.google.protobuf.Struct character_settings = 9;</code>
         */
        @Override
        public boolean hasCharacterSettings() {
            return instance.hasCharacterSettings();
        }
        /**
         * <code>.google.protobuf.Struct character_settings = 9;</code>
         */
        @Override
        public Struct getCharacterSettings() {
            return instance.getCharacterSettings();
        }
        /**
         * <code>.google.protobuf.Struct character_settings = 9;</code>
         */
        public Builder setCharacterSettings(Struct value) {
            copyOnWrite();
            instance.setCharacterSettings(value);
            return this;
            }
        /**
         * <code>.google.protobuf.Struct character_settings = 9;</code>
         */
        public Builder setCharacterSettings(
            Struct.Builder builderForValue) {
            copyOnWrite();
            instance.setCharacterSettings(builderForValue.build());
            return this;
        }
        /**
         * <code>.google.protobuf.Struct character_settings = 9;</code>
         */
        public Builder mergeCharacterSettings(Struct value) {
            copyOnWrite();
            instance.mergeCharacterSettings(value);
            return this;
        }
        /**
         * <code>.google.protobuf.Struct character_settings = 9;</code>
         */
        public Builder clearCharacterSettings() { copyOnWrite();
            instance.clearCharacterSettings();
            return this;
        }

        /**
         * <code>repeated CustomAnimation custom_animations = 10;</code>
         */
        @Override
        public List<CustomAnimation> getCustomAnimationsList() {
            return Collections.unmodifiableList(
                instance.getCustomAnimationsList());
        }
        /**
         * <code>repeated CustomAnimation custom_animations = 10;</code>
         */
        @Override
        public int getCustomAnimationsCount() {
            return instance.getCustomAnimationsCount();
        }
        /**
         * <code>repeated CustomAnimation custom_animations = 10;</code>
         */
        @Override
        public CustomAnimation getCustomAnimations(int index) {
            return instance.getCustomAnimations(index);
        }
        /**
         * <code>repeated CustomAnimation custom_animations = 10;</code>
         */
        public Builder setCustomAnimations(
                int index, CustomAnimation value) {
            copyOnWrite();
            instance.setCustomAnimations(index, value);
            return this;
        }
        /**
         * <code>repeated CustomAnimation custom_animations = 10;</code>
         */
        public Builder setCustomAnimations(
                int index, CustomAnimation.Builder builderForValue) {
            copyOnWrite();
            instance.setCustomAnimations(index,
                builderForValue.build());
            return this;
        }
        /**
         * <code>repeated CustomAnimation custom_animations = 10;</code>
         */
        public Builder addCustomAnimations(CustomAnimation value) {
            copyOnWrite();
            instance.addCustomAnimations(value);
            return this;
        }
        /**
         * <code>repeated CustomAnimation custom_animations = 10;</code>
         */
        public Builder addCustomAnimations(
                int index, CustomAnimation value) {
            copyOnWrite();
            instance.addCustomAnimations(index, value);
            return this;
        }
        /**
         * <code>repeated CustomAnimation custom_animations = 10;</code>
         */
        public Builder addCustomAnimations(
                CustomAnimation.Builder builderForValue) {
            copyOnWrite();
            instance.addCustomAnimations(builderForValue.build());
            return this;
        }
        /**
         * <code>repeated CustomAnimation custom_animations = 10;</code>
         */
        public Builder addCustomAnimations(
                int index, CustomAnimation.Builder builderForValue) {
            copyOnWrite();
            instance.addCustomAnimations(index,
                builderForValue.build());
            return this;
        }
        /**
         * <code>repeated CustomAnimation custom_animations = 10;</code>
         */
        public Builder addAllCustomAnimations(
                Iterable<? extends CustomAnimation> values) {
            copyOnWrite();
            instance.addAllCustomAnimations(values);
            return this;
        }
        /**
         * <code>repeated CustomAnimation custom_animations = 10;</code>
         */
        public Builder clearCustomAnimations() {
            copyOnWrite();
            instance.clearCustomAnimations();
            return this;
        }
        /**
         * <code>repeated CustomAnimation custom_animations = 10;</code>
         */
        public Builder removeCustomAnimations(int index) {
            copyOnWrite();
            instance.removeCustomAnimations(index);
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
                return new CharacterAsset();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "characterId_",
                    "version_",
                    "createdAt_",
                    "updatedAt_",
                    "camera_",
                    "models_",
                    "animations_",
                    "background_",
                    "characterSettings_",
                    "customAnimations_",
                    CustomAnimation.class,
                };
                String info =
                    "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003" +
                    "\u1009\u0000\u0004\u1009\u0001\u0005\u1009\u0002\u0006\u1009\u0003\u0007\u1009\u0004" +
                    "\b\u1009\u0005\t\u1009\u0006\n\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CharacterAsset> parser = PARSER;
                if (parser == null) {
                    synchronized (CharacterAsset.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<CharacterAsset>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
        }
        throw null;
    }


    private static final CharacterAsset DEFAULT_INSTANCE;
    static {
        CharacterAsset defaultInstance = new CharacterAsset();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          CharacterAsset.class, defaultInstance);
    }

    public static CharacterAsset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CharacterAsset> PARSER;

    public static Parser<CharacterAsset> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
