// Stand-in for the hitv TV SDK's abstract API com.selnelor.android.tvapi.PCSetting (VGA picture
// position, clock and phase), implemented by PCSettingImpl.
package com.selnelor.android.tvapi;

public abstract class PCSetting {
    public abstract int autoAdjust();

    public abstract int setHPosition(int hPosition);

    public abstract int getHPosition();

    public abstract int setVPosition(int vPosition);

    public abstract int getVPosition();

    public abstract int setClock(int clock);

    public abstract int getClock();

    public abstract int setPhase(int phase);

    public abstract int getPhase();
}
