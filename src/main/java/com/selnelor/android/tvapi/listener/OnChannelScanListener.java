/*
 * Turns scan events, each a message code plus a Parcel payload, into calls on four abstract
 * callbacks that a subclass implements. Begin and finish carry no payload, progress becomes a
 * ChannelScanInfo, and lock becomes a TvProgram with its channel attributes and name. Fields are
 * read in a fixed order and layout, which the sender must match exactly.
 */
package com.selnelor.android.tvapi.listener;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.android.tvapi.vo.ChannelScanInfo;
import com.selnelor.android.tvapi.vo.TvChannelAttr;
import com.selnelor.android.tvapi.vo.TvProgram;

import java.io.UnsupportedEncodingException;

public abstract class OnChannelScanListener implements ITVListener {

    private static final String TAG = "OnChannelScanListener";

    public void notifyMessage(int msg, int maType, int subType, Parcel p) {

        switch (msg) {
            case TVMessage.HI_TV_EVT_SCAN_BEGIN:
                onChannelScanStart();
                break;
            case TVMessage.HI_TV_EVT_SCAN_PROGRESS:
                ChannelScanInfo info = new ChannelScanInfo();
                info.setCurrFreq(p.readInt());
                info.setEnBand(p.readInt());
                info.setProgramCount(p.readInt());
                onChannelScanProgress(info);
                break;
            case TVMessage.HI_TV_EVT_SCAN_LOCK:
                TvProgram program = new TvProgram();
                program.setiId(p.readInt());
                program.setlFreq(p.readInt());
                program.setlFreqOffset(p.readInt());

                // The channel attributes are packed as single bytes, so the
                // position is moved on by one byte after each read.
                TvChannelAttr attr = new TvChannelAttr();
                // Parcel.readByte consumes a four-byte slot, so each reset steps back to one byte
                // past the previous start; if the three ints end at offset P, the attributes sit
                // at P to P+3 and the flag byte at P+4.
                int position = p.dataPosition();
                attr.setiVolComp(p.readByte());
                p.setDataPosition(++position);
                attr.setiAudioSys(p.readByte());
                p.setDataPosition(++position);
                attr.setiColorSys(p.readByte());
                p.setDataPosition(++position);
                attr.setiColorSysOriginal(p.readByte());
                p.setDataPosition(++position);

                // Bits 0 to 4 give AFT, skip, hide, lock and favorite, and bits 5 to 7 are
                // ignored; for example 0x12 sets only skip and favorite.
                byte flags = p.readByte();
                attr.setbAft(((flags & 0x01) != 0));
                attr.setbSkip((((flags >>> 1) & 0x01) != 0));
                attr.setbHide((((flags >>> 2) & 0x01) != 0));
                attr.setbLock((((flags >>> 3) & 0x01) != 0));
                attr.setbFavorite((((flags >>> 4) & 0x01) != 0));
                p.setDataPosition(++position);

                program.setStChannelAttr(attr);

                // The name is a fixed ten-byte field at P+5 to P+14, read byte by byte the same
                // way, which leaves the position at P+15.
                byte nameTmp[] = new byte[10];
                position = p.dataPosition();
                for (int i = 0; i < nameTmp.length; i++) {
                    nameTmp[i] = p.readByte();
                    p.setDataPosition(++position);
                }
                try {
                    // trim drops characters at or below U+0020 at both ends, including zero
                    // padding decoded as U+0000. If the charset is unavailable, the trace is
                    // printed and the program is still delivered without setStrName being called.
                    program.setStrName(new String(nameTmp, "GB2312").trim());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                onChannelScanLock(program);
                break;
            case TVMessage.HI_TV_EVT_SCAN_FINISH:
                onChannelScanFinish();
                break;
            default:
                Log.e(TAG, "register post event callback error");
                break;
        }
    }

    public abstract void onChannelScanStart();

    public abstract void onChannelScanProgress(ChannelScanInfo info);

    public abstract void onChannelScanLock(TvProgram program);

    public abstract void onChannelScanFinish();
}
