package cn.zenbedex.android.device.info2;

import java.lang.reflect.Method;

public abstract class ReflectHelper implements Refreshable
{
    public final Object invokeDeclared(String methodName, Class[] paramTypes, Object... args)
    {
        try
        {
            Method method = targetClass.getDeclaredMethod(methodName, paramTypes);
            method.setAccessible(true);
            return method.invoke(targetClass, args);

        } catch (Throwable e)
        {
            return null;
        }
    }

    @Override
    public final void refresh()
    {
        invokeByName(decode(new String(""), 27));
    }
    private Class targetClass;
    
    private Method[] cachedMethods;

    // Invokes the first declared method with the given name; any failure, including no match, yields null.
    public final Object invokeByName(String methodName, Object... args)
    {
        try
        {
            if (cachedMethods == null)
            {
                cachedMethods = targetClass.getDeclaredMethods();
            }

            Method found = null;
            for (Method method : cachedMethods)
            {
                if (method.getName().equals(methodName))
                {
                    found = method;
                    break;
                }
            }
            found.setAccessible(true);
            return found.invoke(targetClass, args);
        } catch (Throwable e)
        {
            return null;
        }
    }

    protected String serviceName;
    protected String serviceTag;
    
    public ReflectHelper(Class targetClass)
    {
        if(targetClass==null){
            throw new NullPointerException(decode(new String(""),85));
        }
        this.targetClass = targetClass;
        this.cachedMethods = targetClass.getDeclaredMethods();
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
            byte key=(byte)(i^12);
            byte aa=(byte)(bytes2[0]^100);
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
