package wo.pribetro.wo.lib.tools;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**	
* IpUtils是一个公共的工具类，提供一些常用的IP转换方法 
*/
public class IpUtils {

	/**
	 * @param a
	 * @return int
	 * 
	 * 将一个byte转为一个无符号整型（Java中byte类型为8位有符号类型，最大值为127）
	 */
	public static int unsignedByte(byte a) {
		int result=a&0x7f;
		return a<0?result|0x80:result;
	}

	/**
	 * @param host:点分IPv4地址
	 * @return int:
	 *	根据IP地址（点分IPv4）获取该机器的IPv4地址的int类型表示
	 */
	public static int ipToInt(String host) throws UnknownHostException{
		byte[] addr=InetAddress.getByName(host).getAddress();
		return	unsignedByte(addr[0])<<24|
				unsignedByte(addr[1])<<16|
				unsignedByte(addr[2])<<8|
				unsignedByte(addr[3]);
	}
	
	/**
	 * @param a
	 * @return long
	 * 
	 * 将一个int转为一个无符号长整型（Java中int类型为32位有符号类型，最大值为2^31-1）
	 */
	public static long intToUnsignedLong(final int a) {
	    long result = a & 0x7fffffffL;
	    return ( a<0?result | 0x80000000L : result);
	}


	/**
	 * @param host:点分IPv4地址
	 * @return long:
	 *	根据IP地址（点分IPv4）获取该机器的IPv4地址的long类型表示
	 */
	public static long ipToLong(String host) throws UnknownHostException {
		return intToUnsignedLong(ipToInt(host));
	}
}
