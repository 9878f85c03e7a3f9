/*
 * Mutable holder for one sound entry: an ID, a display name and three integers that SoundData
 * fills with resource IDs for audio, thumbnail and background colour. Fields stay 0 or null until
 * set.
 */
package dorrimex.babysleep.modules.data;

public class SoundDetails {
    int iID;
    /**
     * SoundData stores a raw resource ID here, not a file path.
     */
    int iSoundPath;
    int iThumbImage;
    String strSoundName;
    int iBackgroundColor;

    public SoundDetails() {
    }

    public int getiBackgroundColor() {
        return iBackgroundColor;
    }

    public void setiBackgroundColor(int iBackgroundColor) {
        this.iBackgroundColor = iBackgroundColor;
    }

    public String getStrSoundName() {
        return strSoundName;
    }

    public void setStrSoundName(String strSoundName) {
        this.strSoundName = strSoundName;
    }

    public int getiThumbImage() {
        return iThumbImage;
    }

    public void setiThumbImage(int iThumbImage) {
        this.iThumbImage = iThumbImage;
    }

    public int getiSoundPath() {
        return iSoundPath;
    }

    public void setiSoundPath(int iSoundPath) {
        this.iSoundPath = iSoundPath;
    }

    public int getiID() {
        return iID;
    }

    public void setiID(int iID) {
        this.iID = iID;
    }


}
