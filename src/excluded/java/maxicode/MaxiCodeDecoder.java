package maxicode;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

/**
 * <p>MaxiCode 最大代码解码器。</p>
 */
public final class MaxiCodeDecoder {

  private final ReedSolomonDecoder reedSolomonDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

  /**
   * <p>将 MaxiCode 位作为输入进行解码。</p>
   *
   * @param bits MaxiCode 的解析位
   * @param hints 传入给解码算法的可选提示值或设置
   * @return 文本和字节片段
   * @throws ChecksumException 如果检测到无法纠错的错误
   * @throws FormatException 如果检测到 MaxiCode 格式无效
   */
  public DecoderResult decode(BitMatrix bits,
                                             Map hints)
      throws ChecksumException, FormatException {
    BitMatrixParser parser = new BitMatrixParser(bits);
    byte[] codewords = parser.readCodewords();

    // The primary message is codewords 0 to 19: 10 data words followed by 10 error-correction
    // words. Mode 0 corrects them as a single block, and this must run before the mode is read
    // from codeword 0.
    int errorsCorrected = correctErrors(codewords, 0, 10, 10, 0);
    // The mode is the low 4 bits of the corrected first codeword. For example, 0x32 gives mode 2.
    int mode = codewords[0] & 0x0F;
    byte[] datawords;
    switch (mode) {
      case 2:
      case 3:
      case 4:
        // The secondary message starts at codeword 20 and has 124 words (84 data + 40 EC). It is
        // corrected as two interleaved halves: pass 1 takes the even positions and pass 2 the odd
        // ones.
        errorsCorrected += correctErrors(codewords, 20, 84, 40, 1);
        errorsCorrected += correctErrors(codewords, 20, 84, 40, 2);
        // 94 = 10 primary data words + 84 secondary data words.
        datawords = new byte[94];
        break;
      case 5:
        // Mode 5 trades data for protection: 68 data + 56 EC, which is still 124 words.
        errorsCorrected += correctErrors(codewords, 20, 68, 56, 1);
        errorsCorrected += correctErrors(codewords, 20, 68, 56, 2);
        // 78 = 10 primary data words + 68 secondary data words.
        datawords = new byte[78];
        break;
      default:
        throw FormatException.getFormatInstance();
    }

    System.arraycopy(codewords, 0, datawords, 0, 10);
    // This skips the primary EC words at positions 10 to 19.
    System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

    DecoderResult result = DecodedBitStreamParser.decode(datawords, mode);
    result.setErrorsCorrected(errorsCorrected);
    return result;
  }

  // 使用 Reed-Solomon 算法纠正错误码字并返回错误数量。
  private int correctErrors(byte[] codewordBytes,
                            int start,
                            int dataCodewords,
                            int ecCodewords,
                            int mode) throws ChecksumException {
    int codewords = dataCodewords + ecCodewords;

    // in EEC mode only correct every second word in the EC data
    int divisor = mode == 0 ? 1 : 2;

    // In the interleaved modes each half holds codewords / 2 entries. For example, 124 / 2 = 62.
    int[] codewordsInts = new int[codewords / divisor];
    for (int i = 0; i < codewords; i++) {
      // Mode 1 keeps even offsets and mode 2 keeps odd offsets, so i / divisor packs each half
      // densely.
      if (mode == 0 || i % 2 == mode - 1) {
        codewordsInts[i / divisor] = codewordBytes[i + start] & 0xFF;
      }
    }
    int errorsCorrected;
    try {
      errorsCorrected = reedSolomonDecoder.decodeWithECCount(codewordsInts, ecCodewords / divisor);
    } catch (ReedSolomonException ignored) {
      // Any uncorrectable block aborts the whole decode as a checksum failure.
      throw ChecksumException.getChecksumInstance();
    }
    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codeword区域
    for (int i = 0; i < dataCodewords; i++) {
      if (mode == 0 || i % 2 == (mode - 1)) {
        codewordBytes[i + start] = (byte) codewordsInts[i / divisor];
      }
    }
    return errorsCorrected;
  }
}
