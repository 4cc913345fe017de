/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 uppercase hex characters.
 * hashString resets the state and feeds the bytes to updateBytes. updateBytes buffers partial
 * 64-byte blocks and runs transformBlock on each full one. finish then pads, appends the bit
 * length and encodes the state into digest. State, bit count, buffer and digest are instance
 * fields, so one instance must not hash on two threads at once.
 */
package wo.pribetro.wo.lib.tools;

/**
 * MD5加密工具类
 */
public class Md5 {

	/**
	 * Each long holds a 32-bit word, and only its low 32 bits matter. The (int) casts in the step
	 * methods and encodeLongs drop the higher bits.
	 */
	private long[] state = new long[4]; // state (ABCD)
	private long[] bitCount = new long[2]; // number of bits, modulo 2^64 (low-order word first)
	private byte[] buffer = new byte[64]; // input buffer
	private byte[] digest = new byte[16]; // message digest

	/**
	 * finish feeds a prefix of this table as padding, sized so the message plus its 8-byte length
	 * ends on a 64-byte boundary.
	 */
	static final byte[] PADDING = {
	  (byte) 0x80, 0, 0, 0, 0, 0, 0, 0,
	  0, 0, 0, 0, 0, 0, 0, 0,
	  0, 0, 0, 0, 0, 0, 0, 0,
	  0, 0, 0, 0, 0, 0, 0, 0,
	  0, 0, 0, 0, 0, 0, 0, 0,
	  0, 0, 0, 0, 0, 0, 0, 0,
	  0, 0, 0, 0, 0, 0, 0, 0,
	  0, 0, 0, 0, 0, 0, 0, 0
	};

	/**
	 * Set by hashString to its latest result. It is null until the first call.
	 */
	public String hexDigest;

	/**
	* MD5加密，构造器
	*/
	public Md5() {
	  reset();
	}

	/**
	 * Maps a signed byte to the range 0..255, so the shifts in decodeBytes don't carry
	 * sign-extended ones into higher bytes. For example, -1 becomes 255.
	 */
	public static long toUnsignedLong(byte b) {
	  long n = b;
	  if (n < 0)
		n = n & 0x000000FF; // (byte)0x80 => 0xFFFFFF80L => 0x80L
	  return n;
	}

	private long funcF(long x, long y, long z) {
	  return (x & y) | ((~x) & z);
	}

	/**
	 * Adds the mixing function, the message word and the constant to a, rotates left by s within
	 * 32 bits, then adds b. Truncating to int before rotating makes the shifted-out bits wrap to
	 * the low end. For example, with s = 7 the top 7 bits move to the bottom.
	 */
	private long stepF(long a, long b, long c, long d, long x, long s, long ac) {
	  a += funcF(b, c, d) + x + ac;
	  a = (int) a << s | (int) a >>> (32 - s);
	  a += b;
	  return a;
	}

	/**
	* reset the calculator
	*/
	private void reset() {
	  // reset number of bits
	  bitCount[0] = bitCount[1] = 0;

	  // reset state to standards
	  state[0] = 0x67452301L;
	  state[1] = 0xEFCDAB89L;
	  state[2] = 0x98BADCFEL;
	  state[3] = 0x10325476L;
	}

	private void transformBlock(byte[] block) {
	  long a = state[0],
		b = state[1],
		c = state[2],
		d = state[3];

	  long[] data = new long[16];

	  decodeBytes(data, block, 64);

	  a = stepF(a, b, c, d, data[0], 7, 0xD76AA478L);
	  d = stepF(d, a, b, c, data[1], 12, 0xE8C7B756L);
	  c = stepF(c, d, a, b, data[2], 17, 0x242070DBL);
	  b = stepF(b, c, d, a, data[3], 22, 0xC1BDCEEEL);

	  a = stepF(a, b, c, d, data[4], 7, 0xF57C0FAFL);
	  d = stepF(d, a, b, c, data[5], 12, 0x4787C62AL);
	  c = stepF(c, d, a, b, data[6], 17, 0xA8304613L);
	  b = stepF(b, c, d, a, data[7], 22, 0xFD469501L);

	  a = stepF(a, b, c, d, data[8], 7, 0x698098D8L);
	  d = stepF(d, a, b, c, data[9], 12, 0x8B44F7AFL);
	  c = stepF(c, d, a, b, data[10], 17, 0xFFFF5BB1L);
	  b = stepF(b, c, d, a, data[11], 22, 0x895CD7BEL);

	  a = stepF(a, b, c, d, data[12], 7, 0x6B901122L);
	  d = stepF(d, a, b, c, data[13], 12, 0xFD987193L);
	  c = stepF(c, d, a, b, data[14], 17, 0xA679438EL);
	  b = stepF(b, c, d, a, data[15], 22, 0x49B40821L);

	  a = stepG(a, b, c, d, data[1], 5, 0xF61E2562L);
	  d = stepG(d, a, b, c, data[6], 9, 0xC040B340L);
	  c = stepG(c, d, a, b, data[11], 14, 0x265E5A51L);
	  b = stepG(b, c, d, a, data[0], 20, 0xE9B6C7AAL);

	  a = stepG(a, b, c, d, data[5], 5, 0xD62F105DL);
	  d = stepG(d, a, b, c, data[10], 9, 0x2441453L);
	  c = stepG(c, d, a, b, data[15], 14, 0xD8A1E681L);
	  b = stepG(b, c, d, a, data[4], 20, 0xE7D3FBC8L);

	  a = stepG(a, b, c, d, data[9], 5, 0x21E1CDE6L);
	  d = stepG(d, a, b, c, data[14], 9, 0xC33707D6L);
	  c = stepG(c, d, a, b, data[3], 14, 0xF4D50D87L);
	  b = stepG(b, c, d, a, data[8], 20, 0x455A14EDL);

	  a = stepG(a, b, c, d, data[13], 5, 0xA9E3E905L);
	  d = stepG(d, a, b, c, data[2], 9, 0xFCEFA3F8L);
	  c = stepG(c, d, a, b, data[7], 14, 0x676F02D9L);
	  b = stepG(b, c, d, a, data[12], 20, 0x8D2A4C8AL);

	  a = stepH(a, b, c, d, data[5], 4, 0xFFFA3942L);
	  d = stepH(d, a, b, c, data[8], 11, 0x8771F681L);
	  c = stepH(c, d, a, b, data[11], 16, 0x6D9D6122L);
	  b = stepH(b, c, d, a, data[14], 23, 0xFDE5380CL);

	  a = stepH(a, b, c, d, data[1], 4, 0xA4BEEA44L);
	  d = stepH(d, a, b, c, data[4], 11, 0x4BDECFA9L);
	  c = stepH(c, d, a, b, data[7], 16, 0xF6BB4B60L);
	  b = stepH(b, c, d, a, data[10], 23, 0xBEBFBC70L);

	  a = stepH(a, b, c, d, data[13], 4, 0x289B7EC6L);
	  d = stepH(d, a, b, c, data[0], 11, 0xEAA127FAL);
	  c = stepH(c, d, a, b, data[3], 16, 0xD4EF3085L);
	  b = stepH(b, c, d, a, data[6], 23, 0x4881D05L);

	  a = stepH(a, b, c, d, data[9], 4, 0xD9D4D039L);
	  d = stepH(d, a, b, c, data[12], 11, 0xE6DB99E5L);
	  c = stepH(c, d, a, b, data[15], 16, 0x1FA27CF8L);
	  b = stepH(b, c, d, a, data[2], 23, 0xC4AC5665L);

	  a = stepI(a, b, c, d, data[0], 6, 0xF4292244L);
	  d = stepI(d, a, b, c, data[7], 10, 0x432AFF97L);
	  c = stepI(c, d, a, b, data[14], 15, 0xAB9423A7L);
	  b = stepI(b, c, d, a, data[5], 21, 0xFC93A039L);

	  a = stepI(a, b, c, d, data[12], 6, 0x655B59C3L);
	  d = stepI(d, a, b, c, data[3], 10, 0x8F0CCC92L);
	  c = stepI(c, d, a, b, data[10], 15, 0xFFEFF47DL);
	  b = stepI(b, c, d, a, data[1], 21, 0x85845DD1L);

	  a = stepI(a, b, c, d, data[8], 6, 0x6FA87E4FL);
	  d = stepI(d, a, b, c, data[15], 10, 0xFE2CE6E0L);
	  c = stepI(c, d, a, b, data[6], 15, 0xA3014314L);
	  b = stepI(b, c, d, a, data[13], 21, 0x4E0811A1L);

	  a = stepI(a, b, c, d, data[4], 6, 0xF7537E82L);
	  d = stepI(d, a, b, c, data[11], 10, 0xBD3AF235L);
	  c = stepI(c, d, a, b, data[2], 15, 0x2AD7D2BBL);
	  b = stepI(b, c, d, a, data[9], 21, 0xEB86D391L);

	  state[0] += a;
	  state[1] += b;
	  state[2] += c;
	  state[3] += d;
	}

	/**
	 * Appends length bytes of input. If the input completes the buffered block, that block is
	 * transformed, then whole blocks are transformed straight from input, and the leftover tail is
	 * kept in buffer. Example: with 3 bytes buffered and 130 input bytes, 61 bytes complete the
	 * buffer, bytes 61..124 form one block, and bytes 125..129 go to buffer[0..4].
	 */
	private void updateBytes(byte[] input, int length) {
	  byte[] block = new byte[64];
	  // The count of bytes already buffered must be read before bitCount grows below, or it would
	  // include the new bytes.
	  int index = (int) (bitCount[0] >>> 3) & 0x3f;

	  // update number of bits
	  if ((bitCount[0] += (length << 3)) < (length << 3)) {
		bitCount[1]++;
	  }
	  bitCount[1] += (length >>> 29);

	  int partLength = 64 - index;

	  int i = 0;
	  if (length >= partLength) {
		copyBytes(buffer, input, index, 0, partLength);
		transformBlock(buffer);
		for (i = partLength; (i + 63) < length; i += 64) {
		  copyBytes(block, input, 0, i, 64);
		  transformBlock(block);
		}
		index = 0;
	  }

	  // When no block was completed, i stays 0 and index is unchanged, so all of the input lands
	  // after the bytes already buffered.
	  copyBytes(buffer, input, index, i, length - i);
	}

	private void copyBytes(byte[] dst, byte[] src, int offsetDst,
	  int offsetSrc, int number) {
	  for (int i = 0; i < number; ++i) {
		dst[offsetDst + i] = src[offsetSrc + i];
	  }
	}

	/**
	 * Writes the low 32 bits of each long in little-endian order. length counts output bytes, so 8
	 * bytes come from the two bitCount words.
	 */
	private void encodeLongs(byte[] dst, long[] src, int length) {
	  int i = 0;
	  for (int j = 0; j < length; j += 4) {
		dst[j] = (byte) (src[i] & 0xff);
		dst[j + 1] = (byte) ((src[i] >>> 8) & 0xff);
		dst[j + 2] = (byte) ((src[i] >>> 16) & 0xff);
		dst[j + 3] = (byte) ((src[i] >>> 24) & 0xff);
		++i;
	  }
	}

	private void decodeBytes(long[] dst, byte[] src, int length) {
	  int j = 0;
	  for (int i = 0; i < length; i += 4) {
		dst[j] = toUnsignedLong(src[i]) |
		  (toUnsignedLong(src[i + 1]) << 8) |
		  (toUnsignedLong(src[i + 2]) << 16) |
		  (toUnsignedLong(src[i + 3]) << 24);
		++j;
	  }
	}

	private long funcG(long x, long y, long z) {
	  return (x & z) | (y & (~z));
	}

	private long stepG(long a, long b, long c, long d, long x, long s, long ac) {
	  a += funcG(b, c, d) + x + ac;
	  a = (int) a << s | (int) a >>> (32 - s);
	  a += b;
	  return a;
	}

	/**
	 * Masking after the shift drops the sign extension of negative bytes, so (byte) -1 gives "FF"
	 * instead of an index out of range.
	 */
	public static String toHex(byte x) {
	  char[] nibbles = {
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
		'C', 'D', 'E', 'F'
	  };
	  char[] something = {
		nibbles[(x >>> 4) & 0x0F], nibbles[x & 0x0F]
	  };
	  return new String(something);
	}

	/**
	* MD5加密
	* @param str 明文字符串
	* @return MD5已加密字符串
	*/
	public static String digest(String str) {
	  // A fresh instance per call keeps concurrent callers from sharing state.
	  Md5 a = new Md5();
	  return a.hashString(str);
	}

	/**
	 * The bit count is encoded before padding because the updateBytes calls below also add to
	 * bitCount. padLength brings the byte count to 56 mod 64, so the 8-byte length ends a block.
	 * For example, 3 buffered bytes take 53 bytes of padding, while 60 buffered bytes take 60,
	 * reaching 120 and then 128.
	 */
	private void finish() {
	  byte[] bits = new byte[8];
	  encodeLongs(bits, bitCount, 8);

	  int index = (int) (bitCount[0] >>> 3) & 0x3f;
	  int padLength = (index < 56) ? (56 - index) : (120 - index);
	  updateBytes(PADDING, padLength);
	  updateBytes(bits, 8);

	  encodeLongs(digest, state, 16);
	}

	private long funcH(long x, long y, long z) {
	  return x ^ y ^ z;
	}

	private long stepH(long a, long b, long c, long d, long x, long s, long ac) {
	  a += funcH(b, c, d) + x + ac;
	  a = (int) a << s | (int) a >>> (32 - s);
	  a += b;
	  return a;
	}

	private long funcI(long x, long y, long z) {
	  return y ^ (x | (~z));
	}

	private long stepI(long a, long b, long c, long d, long x, long s, long ac) {
	  a += funcI(b, c, d) + x + ac;
	  a = (int) a << s | (int) a >>> (32 - s);
	  a += b;
	  return a;
	}

	/**
	* MD5加密
	* @param str 未加密字符串
	* @return 已加密String
	*/
	public String hashString(String str) {
	  // Resetting first lets one instance hash several strings in turn.
	  reset();
	  try {
		  byte[] bytes = str.getBytes("utf-8");
	
		  int length = bytes.length;
	
		  updateBytes(bytes, length);

	} catch (Exception e) {
		// If getBytes throws, the trace is printed and hashing goes on with nothing fed.
		e.printStackTrace();
	}
	  finish();

	  hexDigest = "";
	  for (int i = 0; i < 16; ++i) {
		hexDigest += toHex(digest[i]);
	  }

	  return hexDigest;
	}
}
