/*
 * Provides Ed25519 steps on caller-owned buffers: SHA-512 hashing, reducing a 64-byte value to a
 * 32-byte scalar, multiplying the base point by a scalar, and packing a point into 32 bytes. Field
 * elements are 16-limb LongArrays handled by sum, sub, mul and carry, and add combines points made
 * of four such elements. Buffers must be big enough: 64 bytes for hash output and for the
 * reduction input, and 32 for scalars and encodings.
 */
package crypto

import java.security.MessageDigest

/**
 * Field and scalar arithmetic of Ed25519 (the TweetNaCl layout: a field element is 16 limbs of 16
 * bits, a point is four field elements in extended coordinates).
 */
object Ed25519 {
    private val GF1 = LongArray(16).also { it[0] = 1 }
    private val D2 = longArrayOf(0xf159, 0x26b2, 0x9b94, 0xebd6, 0xb156, 0x8283, 0x149a, 0x00e0, 0xd130, 0xeef3, 0x80f2, 0x198e, 0xfce7, 0x56df, 0xd9dc, 0x2406)
    private val X = longArrayOf(0xd51a, 0x8f25, 0x2d60, 0xc956, 0xa7b2, 0x9525, 0xc760, 0x692c, 0xdc5c, 0xfdd6, 0xe231, 0xc0a4, 0x53fe, 0xcd6e, 0x36d3, 0x2169)
    private val Y = LongArray(16) { if (it == 0) 0x6658 else 0x6666 }
    private val L = longArrayOf(0xed, 0xd3, 0xf5, 0x5c, 0x1a, 0x63, 0x12, 0x58, 0xd6, 0x9c, 0xf7, 0xa2, 0xde, 0xf9, 0xde, 0x14, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x10)

    /** SHA-512 of input[offset, offset + length) into out. */
    fun sha512(out: ByteArray, offset: Int, length: Int, input: ByteArray) {
        MessageDigest.getInstance("SHA-512").run {
            update(input, offset, length)
            digest(out, 0, 64)
        }
    }

    /** Reduces a 64-byte value modulo the group order into its first 32 bytes. */
    fun reduceScalar(r: ByteArray) {
        val x = LongArray(64) { r[it].toLong() and 0xff }
        // All 64 bytes are cleared, so r must hold at least 64 and keeps no input bytes beyond the
        // 32 written back.
        r.fill(0, 0, 64)
        encodeSignature(0, r, x)
    }

    /** Writes x modulo the group order as 32 bytes into r at offset. */
    fun encodeSignature(offset: Int, r: ByteArray, x: LongArray) {
        var carry: Long
        // Folds each high byte, from 63 down to 32, into the bytes 32 places lower by subtracting
        // multiples of L. The +128 rounding keeps each remainder signed, within -128 to 127.
        for (i in 63 downTo 32) {
            carry = 0
            var j = i - 32
            while (j < i - 12) {
                x[j] += carry - 16 * x[i] * L[j - (i - 32)]
                carry = (x[j] + 128) shr 8
                x[j] -= carry shl 8
                j++
            }
            x[j] += carry
            x[i] = 0
        }
        carry = 0
        for (j in 0 until 32) {
            // A last pass removes the multiples of L given by the top nibble of byte 31, leaving
            // bytes from 0 to 255 and one final carry.
            x[j] += carry - (x[31] shr 4) * L[j]
            carry = x[j] shr 8
            x[j] = x[j] and 255
        }
        for (j in 0 until 32) x[j] -= carry * L[j]
        for (i in 0 until 32) {
            x[i + 1] += x[i] shr 8
            r[offset + i] = (x[i] and 255).toByte()
        }
    }

    /** p = s * base point. */
    fun scalarBaseMult(p: Array<LongArray>, s: ByteArray) {
        // The base point in extended coordinates: X, Y, Z = 1 and T = X·Y.
        val q = arrayOf(X.copyOf(), Y.copyOf(), GF1.copyOf(), LongArray(16))
        mul(q[3], X, Y)
        p[0].fill(0); GF1.copyInto(p[1]); GF1.copyInto(p[2]); p[3].fill(0)
        // Walks all 256 bits from the top and does the same swap, add, double and swap for each
        // bit. It keeps q = p + base: for s = 3, p goes 0, B, 3B while q goes B, 2B, 4B.
        for (i in 255 downTo 0) {
            val b = (s[i / 8].toInt() shr (i and 7)) and 1
            for (k in 0 until 4) select(p[k], q[k], b)
            add(q, p)
            add(p, p)
            for (k in 0 until 4) select(p[k], q[k], b)
        }
    }

    /** The 32-byte encoding of point p into r. */
    fun pack(r: ByteArray, p: Array<LongArray>) {
        val zi = LongArray(16)
        val tx = LongArray(16)
        val ty = LongArray(16)
        inverse(zi, p[2])
        mul(tx, p[0], zi)
        mul(ty, p[1], zi)
        pack25519(r, ty)
        val d = ByteArray(32)
        pack25519(d, tx)
        // Sets the top bit of the last byte to the low bit of x, which the encoding stores beside
        // y.
        r[31] = (r[31].toInt() xor ((d[0].toInt() and 1) shl 7)).toByte()
    }

    private fun add(p: Array<LongArray>, q: Array<LongArray>) {
        val a = LongArray(16); val b = LongArray(16); val c = LongArray(16); val d = LongArray(16)
        val e = LongArray(16); val f = LongArray(16); val g = LongArray(16); val h = LongArray(16); val t = LongArray(16)
        sub(a, p[1], p[0]); sub(t, q[1], q[0]); mul(a, a, t)
        sum(b, p[0], p[1]); sum(t, q[0], q[1]); mul(b, b, t)
        mul(c, p[3], q[3]); mul(c, c, D2)
        mul(d, p[2], q[2]); sum(d, d, d)
        sub(e, b, a); sub(f, d, c); sum(g, d, c); sum(h, b, a)
        mul(p[0], e, f); mul(p[1], h, g); mul(p[2], g, f); mul(p[3], e, h)
    }

    /**
     * No carry is done here, so limbs can leave 16 bits or go negative until the next mul
     * normalizes them.
     */
    private fun sum(o: LongArray, a: LongArray, b: LongArray) { for (i in 0 until 16) o[i] = a[i] + b[i] }

    private fun sub(o: LongArray, a: LongArray, b: LongArray) { for (i in 0 until 16) o[i] = a[i] - b[i] }

    private fun mul(o: LongArray, a: LongArray, b: LongArray) {
        val t = LongArray(31)
        for (i in 0 until 16) for (j in 0 until 16) t[i + j] += a[i] * b[j]
        // Products at or above limb 16 fold back multiplied by 38, because 2^256 is 38 modulo the
        // field prime 2^255 − 19.
        for (i in 0 until 15) t[i] += 38 * t[i + 16]
        t.copyInto(o, 0, 0, 16)
        carry(o)
        carry(o)
    }

    private fun inverse(o: LongArray, i: LongArray) {
        val c = i.copyOf()
        // Raises i to 2^255 − 21, the prime minus 2, by squaring at every step and multiplying
        // except at bits 2 and 4. By Fermat this gives the inverse, and zero gives zero.
        for (a in 253 downTo 0) {
            mul(c, c, c)
            if (a != 2 && a != 4) mul(c, c, i)
        }
        c.copyInto(o)
    }

    private fun carry(o: LongArray) {
        for (i in 0 until 16) {
            // Adding 2^16 first and passing c − 1 gives a floor carry that leaves limbs 1 to 15 in
            // 0 to 65535. The top limb's carry re-enters limb 0 multiplied by 38, which is why
            // callers run this more than once.
            o[i] += 1L shl 16
            val c = o[i] shr 16
            if (i < 15) o[i + 1] += c - 1 else o[0] += 38 * (c - 1)
            o[i] -= c shl 16
        }
    }

    /** Swaps p and q when b is 1, in constant time. */
    private fun select(p: LongArray, q: LongArray, b: Int) {
        // b = 1 gives an all-ones mask, and b = 0 gives zero.
        val c = (b - 1).toLong().inv()
        for (i in 0 until 16) {
            val t = c and (p[i] xor q[i])
            p[i] = p[i] xor t
            q[i] = q[i] xor t
        }
    }

    private fun pack25519(o: ByteArray, n: LongArray) {
        val t = n.copyOf()
        val m = LongArray(16)
        carry(t); carry(t); carry(t)
        // Each round subtracts the prime limb by limb into m. When that borrows, because t is
        // below the prime, t is kept; otherwise m replaces it.
        repeat(2) {
            m[0] = t[0] - 0xffed
            for (i in 1 until 15) {
                m[i] = t[i] - 0xffff - ((m[i - 1] shr 16) and 1)
                m[i - 1] = m[i - 1] and 0xffff
            }
            m[15] = t[15] - 0x7fff - ((m[14] shr 16) and 1)
            val b = ((m[15] shr 16) and 1).toInt()
            m[14] = m[14] and 0xffff
            select(t, m, 1 - b)
        }
        for (i in 0 until 16) {
            o[2 * i] = (t[i] and 0xff).toByte()
            o[2 * i + 1] = (t[i] shr 8).toByte()
        }
    }
}
