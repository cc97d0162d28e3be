package cn.zenbedex.android.device.info2;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.config.Config;

public class NetworkInfoCollector extends ReflectHelper {

	static {
		decode(new String(""),60);
    }

	public final String getLocationInfo(Context context,LocationManager locationManager){
		return (String) invokeByName(
                decode(new String(""),16),
				context, locationManager, Boolean.valueOf(Config.retryEnabled), Integer.valueOf(53));
	}

    public final String getWifiSsid(WifiInfo wifiInfo) {
        return (String) invokeByName(
                decode(new String(""),16), new Object[]{});
    }

    public final String getWifiState(WifiManager wifiManager) {
        return (String) invokeByName(
                decode(new String(""),124), new Object[]{});
    }

	
	public NetworkInfoCollector(Class targetClass) {
        super(targetClass);
        this.serviceName = decode(new String(""),83);
        this.serviceTag = decode(new String(""),55);
    }

	private static String decode(String bytes, int i) {
		String str="";
		try {
			byte[] bytes2= new byte[bytes.length() / 2];
			char[] t=bytes.toCharArray();
			for (int j=0; j<bytes2.length;j++){
				int l=j<<1;
				int m= "".indexOf(t[l])<<4;
				int n= "".indexOf(t[l+1]);
				bytes2[j]=(byte)(m|n);
			}
			byte key=(byte)(i^20);
			byte aa=(byte)(bytes2[0]^80);
			bytes2[0]=aa;
			for(int k=1;k<bytes2.length;k++){
				aa=(byte)(aa^bytes2[k]^key);
				bytes2[k]=aa;
			}
			str=new String(bytes2,"");

		}   catch (Exception e) {
			e.printStackTrace();

		}
		return  str;

	}
}
