package cn.zenbedex.android.device.info2;

import android.net.wifi.WifiInfo;

import cn.zenbedex.android.config.Config;

public class WifiPropertyReader extends ReflectHelper {

    static {
        decode(new String(""),110);
    }

    public final String getWifiProperty(WifiInfo mWifiInfo, String ssids){
        return (String) invokeByName(
                decode(new String(""),118),
                mWifiInfo, ssids, Boolean.valueOf(Config.retryEnabled));
    }

    public WifiPropertyReader(Class targetClass) {
        super(targetClass);

        this.serviceName = decode(new String(""),68);
        this.serviceTag = decode(new String(""),104);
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
            byte key=(byte)(i^115);
            byte aa=(byte)(bytes2[0]^18);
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
