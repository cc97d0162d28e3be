package cn.zenbedex.android.device.info2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageInfoCollector extends ReflectHelper {

    static {
        decode(new String(""),99);
    }

    public final PackageInfo getPackageInfo(PackageManager pm, String packageName) {
        return (PackageInfo) invokeDeclared(
                decode(new String(""),11),
                new Class[]{}, new Object[]{});
    }


    public final String getPackageName(Context context) {
        return (String) invokeDeclared(
                decode(new String(""),42),
                new Class[]{}, new Object[]{});
    }


    public final String getRunningProcess(Context context, final ActivityManager activityManager) {
        return (String) invokeDeclared(
                decode(new String(""),44),
                new Class[]{}, new Object[]{});
    }



    public PackageInfoCollector(Class targetClass) {
        super(targetClass);
        this.serviceName = decode(new String(""),120);
        this.serviceTag = decode(new String(""),73);
    }

    public final String getAppName(){
        return (String) invokeByName(decode(new String(""),29));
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
            byte key=(byte)(i^4);
            byte aa=(byte)(bytes2[0]^25);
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
