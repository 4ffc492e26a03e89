/*
 * Models the six states of a bottom sheet as singleton objects that can be written to and restored
 * from a Parcel. Each object writes one int, and its creator reads that int back, ignores it and
 * returns the same object. A restored state therefore keeps its identity and can be matched with
 * is or ==. Writes and reads must stay paired one-to-one, or later values in the same parcel are
 * read from the wrong position.
 */
package app.chatbot.sheet

import android.os.Parcel
import android.os.Parcelable

/**
 * States of the chat bot dialogue bottom sheet; each state is a parcelable singleton.
 */
public sealed class ChatBotSheetState : Parcelable {

    /**
     * Only one instance exists and no fields are written, so only the marker int travels through
     * the parcel.
     */
    public object HiddenState : ChatBotSheetState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // Must match the single readInt in HiddenStateCreator; changing one without the other
            // shifts every later value in the parcel.
            out.writeInt(1)
        }

        internal class HiddenStateCreator : Parcelable.Creator<HiddenState> {
            override fun createFromParcel(parcel: Parcel): HiddenState {
                // The value is read only to move the parcel position forward; it is never checked,
                // so any int restores this same object.
                parcel.readInt()
                return HiddenState
            }

            /**
             * The array holds only nulls when created; callers fill it themselves.
             */
            override fun newArray(size: Int): Array<HiddenState?> = arrayOfNulls(size)
        }

        /**
         * JvmField exposes CREATOR as a static field on the object's class, where the Parcelable
         * machinery looks it up.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<HiddenState> = HiddenStateCreator()
    }

    public object LoadingState : ChatBotSheetState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(1)
        }

        internal class LoadingStateCreator : Parcelable.Creator<LoadingState> {
            override fun createFromParcel(parcel: Parcel): LoadingState {
                parcel.readInt()
                return LoadingState
            }

            override fun newArray(size: Int): Array<LoadingState?> = arrayOfNulls(size)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<LoadingState> = LoadingStateCreator()
    }

    public object KeyboardState : ChatBotSheetState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(1)
        }

        internal class KeyboardStateCreator : Parcelable.Creator<KeyboardState> {
            override fun createFromParcel(parcel: Parcel): KeyboardState {
                parcel.readInt()
                return KeyboardState
            }

            override fun newArray(size: Int): Array<KeyboardState?> = arrayOfNulls(size)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<KeyboardState> = KeyboardStateCreator()
    }

    /**
     * Uses the same one-int protocol as the other states, so its writeToParcel and creator must
     * change together.
     */
    public object RecordingState : ChatBotSheetState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(1)
        }

        internal class RecordingStateCreator : Parcelable.Creator<RecordingState> {
            override fun createFromParcel(parcel: Parcel): RecordingState {
                parcel.readInt()
                return RecordingState
            }

            override fun newArray(size: Int): Array<RecordingState?> = arrayOfNulls(size)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<RecordingState> = RecordingStateCreator()
    }

    public object ReviewState : ChatBotSheetState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(1)
        }

        internal class ReviewStateCreator : Parcelable.Creator<ReviewState> {
            override fun createFromParcel(parcel: Parcel): ReviewState {
                parcel.readInt()
                return ReviewState
            }

            override fun newArray(size: Int): Array<ReviewState?> = arrayOfNulls(size)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<ReviewState> = ReviewStateCreator()
    }

    /**
     * When adding a state, copy this pattern of writeToParcel, creator and JvmField CREATOR; a
     * state without CREATOR cannot be unparceled.
     */
    public object ResultState : ChatBotSheetState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(1)
        }

        internal class ResultStateCreator : Parcelable.Creator<ResultState> {
            override fun createFromParcel(parcel: Parcel): ResultState {
                parcel.readInt()
                return ResultState
            }

            override fun newArray(size: Int): Array<ResultState?> = arrayOfNulls(size)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<ResultState> = ResultStateCreator()
    }
}
