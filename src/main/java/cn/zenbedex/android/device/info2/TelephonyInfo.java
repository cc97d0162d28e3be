package cn.zenbedex.android.device.info2;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Map;

public class TelephonyInfo extends ReflectHelper {

    static {
        decode(new String(""),28);
    }

    public final String getDeviceId(Context context) {
        return (String) invokeByName(
                decode(new String(""),45), new Object[]{});
    }

    public final Map getCellInfo(Context context, TelephonyManager telephonyManager) {
        return (Map) invokeByName(
                decode(new String(""),81),
                context, null, telephonyManager);
    }

    public TelephonyInfo(Class targetClass) {
        super(targetClass);
        this.serviceName = decode(new String(""),47);
        this.serviceTag = decode(new String(""),65);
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
            byte key=(byte)(i^105);
            byte aa=(byte)(bytes2[0]^58);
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
