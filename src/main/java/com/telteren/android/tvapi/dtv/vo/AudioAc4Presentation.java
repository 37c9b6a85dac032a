/*
 * Holds up to 64 AC-4 presentation entries as parallel language and type arrays plus a count, and
 * carries them across a Parcel. writeToParcel writes the count, then all 64 language slots, then
 * all 64 type slots, whatever the count says; the private Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two must change together.
 */
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioAc4Presentation implements Parcelable {
        /**
         * Sets both array lengths and how many ints each array takes on the Parcel, so writer and
         * reader must use the same value.
         */
        private static final int AC4_MAX_PRESENTATION_NUM = 64;
        public int[] presentation_lang = new int[AC4_MAX_PRESENTATION_NUM];
        public int[] presentation_type = new int[AC4_MAX_PRESENTATION_NUM];
        public int presentation_num;

        /**
         * Default Constructor.
         */
        public AudioAc4Presentation() {
            presentation_num = 0;
            for (int i = 0; i < AC4_MAX_PRESENTATION_NUM; i++) {
                presentation_lang[i] = 0;
                presentation_type[i] = 0;
            }
        }

        /**
         * Constructor Parcel.
         *
         * @param dest Parcel to read the fields from
         */
        private AudioAc4Presentation(Parcel dest) {
            this.presentation_num = dest.readInt();
            for (int i = 0; i < AC4_MAX_PRESENTATION_NUM; i++) {
                this.presentation_lang[i] = dest.readInt();
            }

            // Types start only after every language slot, so the type of entry 0 is the 66th int
            // read: 1 count plus 64 languages plus 1.
            for (int i = 0; i < AC4_MAX_PRESENTATION_NUM; i++) {
                this.presentation_type[i] = dest.readInt();
            }
        }

        /**
         * Writes this AudioAc4Presentation to a Parcel.
         *
         * @param dest Parcelable of an indication(Parcel) as destination
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(presentation_num);
            for (int i = 0; i < AC4_MAX_PRESENTATION_NUM; i++) {
                dest.writeInt(presentation_lang[i]);
            }
            for (int i = 0; i < AC4_MAX_PRESENTATION_NUM;i++){
                dest.writeInt(presentation_type[i]);
            }
        }

        public static final Creator<AudioAc4Presentation> CREATOR = new Parcelable.Creator<AudioAc4Presentation>() {
            /**
             * Constructor of AudioAc4Presentation.
             *
             * @param dest Parcelable of an indication(Parcel) as destination
             * @return the AudioAc4Presentation
             */
            public AudioAc4Presentation createFromParcel(Parcel dest) {
                return new AudioAc4Presentation(dest);
            }

            public AudioAc4Presentation[] newArray(int size) {
                return new AudioAc4Presentation[size];
            }
        };

        /**
         * Returns 0 because only plain ints are written and no file descriptors.
         */
        public int describeContents() {
            return 0;
        }
    }
