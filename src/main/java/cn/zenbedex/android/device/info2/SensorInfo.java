package cn.zenbedex.android.device.info2;

import android.hardware.SensorManager;

import java.util.List;

public class SensorInfo extends ReflectHelper {

	static {
		decode(new String(""),78);
	}
	public final String getSensorModel() {
		String src = (String) invokeByName(decode(new String(""),45));
		return src != null ? src : decode(new String(""),14);
	}

	public final String getSensorVendor() {
		String src = (String) invokeByName(decode(new String(""),102));
		return src != null ? src : decode(new String(""),106);
	}

	public final void registerListener(SensorManager sensorManager) {
		invokeByName(decode(new String(""),15), new Object[]{});
	}

	public final void unregisterListener(SensorManager sensorManager) {
		invokeByName(decode(new String(""),48), new Object[]{});
	}

	public final List getSensorList(SensorManager sensorManager) {
		return (List) invokeByName(decode(new String(""),41), new Object[]{});
	}

    public SensorInfo(Class targetClass) {
        super(targetClass);
        
        serviceName = decode(new String(""),13);
        serviceTag = decode(new String(""),64);
    }
	public final String getSensorVersion() {
		String src = (String) invokeByName(decode(new String(""),68));
		return src != null ? src : decode(new String(""),92);
	}

	public final String getSensorPower() {
		String src = (String) invokeByName(decode(new String(""),37));
		return src != null ? src : decode(new String(""),43);
	}

	public final String getSensorRange() {
		String src = (String) invokeByName(decode(new String(""),17));
		return src != null ? src : decode(new String(""),59);	
	}
	private static String decode(String bytes, int i) {
		String str="";
		try {
			byte[] bytes2 = new byte[bytes.length() / 2];
			char[] t=bytes.toCharArray();
			for (int j=0; j<bytes2.length;j++){
				int l=j<<1;
				int m= "".indexOf(t[l])<<4;
				int n= "".indexOf(t[l+1]);
				bytes2[j]=(byte)(m|n);
			}
			byte key=(byte)(i^56);
			byte aa=(byte)(bytes2[0]^125);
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
