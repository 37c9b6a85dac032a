// Stand-in for the panel middleware's parcelable xbh.platform.middleware.NetWorkParams: the static
// IPv4 settings (address, netmask, gateway, two DNS servers) handed to and from the middleware binder.
package xbh.platform.middleware;

import android.os.Parcel;
import android.os.Parcelable;

public class NetWorkParams implements Parcelable {
    private String ip;
    private String netmask;
    private String gateway;
    private String dns1;
    private String dns2;

    public NetWorkParams() {
    }

    protected NetWorkParams(Parcel in) {
        ip = in.readString();
        netmask = in.readString();
        gateway = in.readString();
        dns1 = in.readString();
        dns2 = in.readString();
    }

    public static final Creator<NetWorkParams> CREATOR = new Creator<NetWorkParams>() {
        @Override
        public NetWorkParams createFromParcel(Parcel in) {
            return new NetWorkParams(in);
        }

        @Override
        public NetWorkParams[] newArray(int size) {
            return new NetWorkParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
        dest.writeString(netmask);
        dest.writeString(gateway);
        dest.writeString(dns1);
        dest.writeString(dns2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }
}
