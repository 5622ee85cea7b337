package unnamed;

/**
 * Resolves 16-bit sentinel values.
 */
class Sentinels
{
	/**
	 * @param ndx a value whose low 16 bits are examined
	 * @return -1 if the low 16 bits are 0xfffe or 0xffff; 0 otherwise
	 */
	static byte sentinelByte(int ndx)
	{
		// Only the low 16 bits count, e.g. 0x1fffe gives 0xfffe and so -1.
		int fail = ndx & 0xffff;
		return (fail == 0xfffe || fail == 0xffff) ? (byte) -1 : 0;
	}
}
