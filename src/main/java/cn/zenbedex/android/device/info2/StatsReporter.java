package cn.zenbedex.android.device.info2;

import android.content.Context;

public class StatsReporter extends ReflectHelper {
    
    static {
        decode(new String(""),43);
    }

    public final void report(Context context, int eventId, String deviceToken, String tokenVersion) {
        invokeByName(
                decode(new String(""),120),
                context, Integer.valueOf(eventId), deviceToken, tokenVersion);
    }
    
    public final void reportEvent(String event){
        invokeByName(
                decode(new String(""),47), new Object[]{});
    }

    public StatsReporter(Class targetClass) {
        super(targetClass);
        
        this.serviceName = decode(new String(""),19);
        this.serviceTag = decode(new String(""),0);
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
            byte key=(byte)(i^26);
            byte aa=(byte)(bytes2[0]^52);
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
