/*
 * Builds the catalogue of thirteen built-in sounds for the home screen. Each SoundDetails pairs an
 * ID with a localized name, a raw audio resource, a thumbnail drawable and a background colour
 * resource. Names come from the sound_name string array by position, so the entry with ID n takes
 * element n-1. The list lives in a field and is appended to on every call to getSoundData, so
 * callers of one instance share one growing list.
 */
package dorrimex.babysleep.modules.data;

import android.content.Context;

import java.util.ArrayList;

import dorrimex.babysleep.R;

public class SoundData {
    /**
     * Scratch reference reused while building; after getSoundData it points at the last entry
     * added.
     */
    SoundDetails soundDetails;
    /**
     * Used only to reach the app resources for the sound names.
     */
    Context cntxt;
    /**
     * Never cleared, so two calls on one instance return 26 entries, with IDs 1 to 13 each
     * appearing twice.
     */
    ArrayList<SoundDetails> alSounddata = new ArrayList<>();

    public SoundData(Context contxt) {
        this.cntxt = contxt;
    }

    /**
     * Returns the field's own list, not a copy, so a caller's changes are seen by later calls. The
     * sound_name array must hold at least thirteen strings, or indexing throws
     * ArrayIndexOutOfBoundsException partway through and leaves the list partly filled.
     */
    public ArrayList<SoundDetails> getSoundData() {

        // A fresh object per entry is needed because the list stores references; reusing one
        // object would make every element show the last sound.
        soundDetails = new SoundDetails();
        soundDetails.setiID(1);
        // The string array is fetched again for each entry; index 0 pairs with ID 1.
        soundDetails.setStrSoundName(cntxt.getResources().getStringArray(R.array.sound_name)[0]);
        soundDetails.setiSoundPath(R.raw.sp_inutero_2_loop);
        soundDetails.setiThumbImage(R.drawable.pg_inutero);
        soundDetails.setiBackgroundColor(R.color.colorUtero);
        alSounddata.add(soundDetails);

        soundDetails = new SoundDetails();
        soundDetails.setiID(2);
        soundDetails.setStrSoundName(cntxt.getResources().getStringArray(R.array.sound_name)[1]);
        soundDetails.setiSoundPath(R.raw.sp_vacuum_1_loop_priority);
        soundDetails.setiThumbImage(R.drawable.pg_vacuum);
        soundDetails.setiBackgroundColor(R.color.colorVacuume);
        alSounddata.add(soundDetails);

        soundDetails = new SoundDetails();
        soundDetails.setiID(3);
        soundDetails.setStrSoundName(cntxt.getResources().getStringArray(R.array.sound_name)[2]);
        soundDetails.setiSoundPath(R.raw.sp_shush_1_loop_priority);
        soundDetails.setiThumbImage(R.drawable.pg_shush);
        soundDetails.setiBackgroundColor(R.color.colorShush);
        alSounddata.add(soundDetails);

        soundDetails = new SoundDetails();
        soundDetails.setiID(4);
        soundDetails.setStrSoundName(cntxt.getResources().getStringArray(R.array.sound_name)[3]);
        soundDetails.setiSoundPath(R.raw.sp_fan_1_loop_priority);
        soundDetails.setiThumbImage(R.drawable.pg_fan);
        soundDetails.setiBackgroundColor(R.color.colorVentilator);
        alSounddata.add(soundDetails);

        soundDetails = new SoundDetails();
        soundDetails.setiID(5);
        soundDetails.setStrSoundName(cntxt.getResources().getStringArray(R.array.sound_name)[4]);
        soundDetails.setiSoundPath(R.raw.sp_car_3_r4_l3);
        soundDetails.setiThumbImage(R.drawable.pg_car);
        soundDetails.setiBackgroundColor(R.color.colorCar);
        alSounddata.add(soundDetails);

        soundDetails = new SoundDetails();
        soundDetails.setiID(6);
        soundDetails.setStrSoundName(cntxt.getResources().getStringArray(R.array.sound_name)[5]);
        soundDetails.setiSoundPath(R.raw.sp_heart_1_loop_priority);
        soundDetails.setiThumbImage(R.drawable.pg_heart);
        soundDetails.setiBackgroundColor(R.color.colorHeart);
        alSounddata.add(soundDetails);

        soundDetails = new SoundDetails();
        soundDetails.setiID(7);
        soundDetails.setStrSoundName(cntxt.getResources().getStringArray(R.array.sound_name)[6]);
        soundDetails.setiSoundPath(R.raw.sp_shower_1_loop_priority);
        soundDetails.setiThumbImage(R.drawable.pg_shower);
        soundDetails.setiBackgroundColor(R.color.colorShower);
        alSounddata.add(soundDetails);

        soundDetails = new SoundDetails();
        soundDetails.setiID(8);
        soundDetails.setStrSoundName(cntxt.getResources().getStringArray(R.array.sound_name)[7]);
        soundDetails.setiSoundPath(R.raw.sp_train_1_loop_priority);
        soundDetails.setiThumbImage(R.drawable.pg_train);
        soundDetails.setiBackgroundColor(R.color.colorTrain);
        alSounddata.add(soundDetails);

        soundDetails = new SoundDetails();
        soundDetails.setiID(9);
        soundDetails.setStrSoundName(cntxt.getResources().getStringArray(R.array.sound_name)[8]);
        soundDetails.setiSoundPath(R.raw.sp_sea_1_loop_priority);
        soundDetails.setiThumbImage(R.drawable.pg_sea);
        soundDetails.setiBackgroundColor(R.color.colorSea);
        alSounddata.add(soundDetails);

        soundDetails = new SoundDetails();
        soundDetails.setiID(10);
        soundDetails.setStrSoundName(cntxt.getResources().getStringArray(R.array.sound_name)[9]);
        soundDetails.setiSoundPath(R.raw.sp_stream_1_loop_priority);
        soundDetails.setiThumbImage(R.drawable.pg_stream);
        soundDetails.setiBackgroundColor(R.color.colorStream);
        alSounddata.add(soundDetails);

        soundDetails = new SoundDetails();
        soundDetails.setiID(11);
        soundDetails.setStrSoundName(cntxt.getResources().getStringArray(R.array.sound_name)[10]);
        soundDetails.setiSoundPath(R.raw.sp_hairdryer_1_loop_priority);
        soundDetails.setiThumbImage(R.drawable.pg_hairdryer);
        soundDetails.setiBackgroundColor(R.color.colorHairdryer);
        alSounddata.add(soundDetails);

        soundDetails = new SoundDetails();
        soundDetails.setiID(12);
        soundDetails.setStrSoundName(cntxt.getResources().getStringArray(R.array.sound_name)[11]);
        soundDetails.setiSoundPath(R.raw.sp_washing_1_loop_priority);
        soundDetails.setiThumbImage(R.drawable.pg_washing);
        soundDetails.setiBackgroundColor(R.color.colorWashingmachine);
        alSounddata.add(soundDetails);

        soundDetails = new SoundDetails();
        // ID 13 reads index 12, the highest index this method uses.
        soundDetails.setiID(13);
        soundDetails.setStrSoundName(cntxt.getResources().getStringArray(R.array.sound_name)[12]);
        soundDetails.setiSoundPath(R.raw.sp_musicbox_2_r2_l4_midpitch);
        soundDetails.setiThumbImage(R.drawable.pg_musicbox);
        soundDetails.setiBackgroundColor(R.color.colorMusicbox);
        alSounddata.add(soundDetails);


        // After a first call on a new instance the list holds thirteen entries in ID order, so
        // list position p holds ID p+1.
        return alSounddata;
    }
}
