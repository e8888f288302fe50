/*
 * Checks static helpers of MediaParsingUtils against hand-built bytes and fakes. atom, brands,
 * concat, reader and crc8 build MP4 atoms, brand lists, byte sequences and checksums. BytesInput
 * and RecordingOutput stand in for an extractor input and a track output. The tests cover an MP4
 * probe, SEI caption routing, transport stream PCR reading, FLAC frame header checks, fixed-point
 * and unsigned readers, joining, WebView feature lookup, error logging and class static fields.
 */
package androidx.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.webkit.internal.ApiFeature;

import com.google.android.gms.internal.ads.AtomSizeTooSmallSniffFailure;
import com.google.android.gms.internal.ads.Crc8;
import com.google.android.gms.internal.ads.ExtractorInput;
import com.google.android.gms.internal.ads.FlacStreamMetadata;
import com.google.android.gms.internal.ads.IncorrectFragmentationSniffFailure;
import com.google.android.gms.internal.ads.NoDeclaredBrandSniffFailure;
import com.google.android.gms.internal.ads.ParsableByteArray;
import com.google.android.gms.internal.ads.SampleNumberHolder;
import com.google.android.gms.internal.ads.TrackOutput;
import com.google.android.gms.internal.ads.UnsupportedBrandsSniffFailure;
import com.google.common.util.concurrent.SettableFuture;
import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Robolectric records android.util.Log calls, which the tests read back through ShadowLog.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaParsingUtilsTest {

    /** An extractor input over bytes, peeked only, as the MP4 probe uses it. */
    static final class BytesInput implements ExtractorInput {
        final byte[] data;
        /**
         * Only moves forward and is never reset, so each BytesInput serves one probe.
         */
        int peek;

        BytesInput(byte[] data) {
            this.data = data;
        }

        @Override
        public long getLength() {
            return data.length;
        }

        @Override
        public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
            // Returns false whenever the bytes run out, whatever allowEndOfInput says.
            if (peek + length > data.length) {
                return false;
            }
            peekFully(target, offset, length);
            return true;
        }

        @Override
        public void peekFully(byte[] target, int offset, int length) {
            System.arraycopy(data, peek, target, offset, length);
            peek += length;
        }

        @Override
        public long getPeekPosition() {
            return peek;
        }

        @Override
        public void advancePeekPosition(int length) {
            peek += length;
        }
    }

    /** A track output that keeps the bytes and sample times it is given. */
    static final class RecordingOutput implements TrackOutput {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final List<Long> times = new ArrayList<>();

        @Override
        public void sampleData(int length, ParsableByteArray data) {
            // Copies from the reader's current position and then skips those bytes, so the reader
            // moves on as it would after a real output consumed them.
            bytes.write(data.data, data.position, length);
            data.skipBytes(length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
            // Only the time is kept; flags, size and offset are dropped.
            times.add(timeUs);
        }
    }

    private static byte[] atom(String type, byte[] body) {
        // A big-endian size that counts the 8-byte header, then the four-letter type and the body:
        // atom("mdat", new byte[16]) is 24 bytes, starting 0, 0, 0, 24.
        return ByteBuffer.allocate(8 + body.length).putInt(8 + body.length)
                .put(type.getBytes(StandardCharsets.US_ASCII)).put(body).array();
    }

    private static byte[] brands(String... names) {
        // Brand names are joined with no separator, so each four-letter name fills four bytes in
        // order.
        return String.join("", names).getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static ParsableByteArray reader(int... bytes) {
        // Values are cut to their low byte, and the reader starts at position 0.
        ParsableByteArray data = new ParsableByteArray(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            data.data[i] = (byte) bytes[i];
        }
        return data;
    }

    private static int crc8(int... bytes) {
        int crc = 0;
        for (int value : bytes) {
            // Table-driven CRC-8 with a start value of 0; each byte, combined with the running
            // value, indexes the table.
            crc = Crc8.TABLE[crc ^ value];
        }
        return crc;
    }

    @Test
    public void probeMp4JudgesBrandsAtomSizesAndFragmentation() {
        byte[] isom = atom("ftyp", brands("isom", "\0\0\0\1", "mp41"));
        // An ftyp of major brand, four-byte minor version and compatible brands, followed by mdat
        // and with fragmentation not expected; null means the file is accepted.
        assertNull(MediaParsingUtils.probeMp4(new BytesInput(concat(isom, atom("mdat", new byte[16]))), false, false));

        byte[] unknownBrands = atom("ftyp", brands("abcd", "\0\0\0\0", "wxyz", "qrst"));
        Object unsupported = MediaParsingUtils.probeMp4(new BytesInput(concat(unknownBrands, atom("mdat", new byte[8]))), false, false);
        // No brand is known, so the failure lists the compatible brands after the minor version,
        // with the major brand left out, each read as a big-endian int of its four letters.
        assertArrayEquals(new int[]{0x7778797a, 0x71727374}, ((UnsupportedBrandsSniffFailure) unsupported).compatibleBrands);

        // A declared size of 4 is smaller than the 8-byte header itself.
        assertTrue(MediaParsingUtils.probeMp4(new BytesInput(new byte[]{0, 0, 0, 4, 'f', 'r', 'e', 'e'}), false, false) instanceof AtomSizeTooSmallSniffFailure);
        // Atoms without any ftyp give the shared no-brand failure.
        assertSame(NoDeclaredBrandSniffFailure.INSTANCE, MediaParsingUtils.probeMp4(new BytesInput(atom("free", new byte[8])), false, false));
        // The second argument says whether fragmentation is expected; a moof atom when it is
        // false, or only mdat when it is true, gives the matching failure.
        assertSame(IncorrectFragmentationSniffFailure.FILE_FRAGMENTED, MediaParsingUtils.probeMp4(new BytesInput(concat(isom, atom("moof", new byte[8]))), false, false));
        assertSame(IncorrectFragmentationSniffFailure.FILE_NOT_FRAGMENTED, MediaParsingUtils.probeMp4(new BytesInput(concat(isom, atom("mdat", new byte[8]))), true, false));

        assertTrue(MediaParsingUtils.isSupportedBrand(0x33677036, false));
        // The second argument widens the set: this brand counts only when it is true.
        assertTrue(MediaParsingUtils.isSupportedBrand(1751476579, true));
        assertFalse(MediaParsingUtils.isSupportedBrand(1751476579, false));
    }

    @Test
    public void seiCaptionsReachEveryOutputAndMalformedPayloadsAreSkipped() {
        int[] sei = {4, 14, 181, 0, 49, 'G', 'A', '9', '4', 3, 0x40 | 2, 0xff, 0xfc, 0x94, 0x20, 0xfc, 0x94, 0x2c, 0x80};
        RecordingOutput first = new RecordingOutput();
        RecordingOutput second = new RecordingOutput();
        // The one SEI message is written to every output with the same data, and each output gets
        // one sample at the given time.
        MediaParsingUtils.parseSeiMessages(5000, reader(sei), new TrackOutput[]{first, second});
        // Six bytes taken from the input; the trailing 0x80 is not among them.
        byte[] cc = {(byte) 0xfc, (byte) 0x94, 0x20, (byte) 0xfc, (byte) 0x94, 0x2c};
        assertArrayEquals(cc, first.bytes.toByteArray());
        assertArrayEquals(cc, second.bytes.toByteArray());
        assertEquals(Collections.singletonList(5000L), second.times);

        RecordingOutput skipped = new RecordingOutput();
        // A second input that the parser rejects: nothing reaches the output, and a warning is
        // logged under the CeaUtil tag.
        MediaParsingUtils.parseSeiMessages(5000, reader(4, 40, 181, 0, 49, 'G', 'A', '9', '4', 3, 0x42), new TrackOutput[]{skipped});
        assertEquals(0, skipped.bytes.size());
        assertEquals("Skipping remainder of malformed SEI NAL unit.", ShadowLog.getLogsForTag("CeaUtil").get(0).msg);
    }

    @Test
    public void pcrIsThe33BitValueOrTheNoValueSentinel() {
        // pid 0x100 in bits 8 to 20, bit 5 set; length 7; flags with bit 4.
        int[] packet = {0x00, 0x01, 0x00, 0x20, 7, 0x10, 0xff, 0xff, 0xff, 0xff, 0x80, 0};
        // Four 0xff bytes and the top bit of 0x80 set all 33 bits: 2^33 - 1 = 8589934591.
        assertEquals(8589934591L, MediaParsingUtils.readPcrFromPacket(reader(packet), 0, 0x100));
        // A pid other than the packet's gives Long.MIN_VALUE + 1, the value the test treats as no
        // PCR.
        assertEquals(-9223372036854775807L, MediaParsingUtils.readPcrFromPacket(reader(packet), 0, 0x101));
        // Clearing the flags byte removes the PCR flag, giving the same no-value result.
        packet[5] = 0;
        assertEquals(-9223372036854775807L, MediaParsingUtils.readPcrFromPacket(reader(packet), 0, 0x100));
    }

    @Test
    public void flacFrameHeaderIsCheckedAgainstStreamInfoAndCrc() {
        FlacStreamMetadata stereo44k = new FlacStreamMetadata(4096, 44100, 2, 16);
        // Fixed block size, 4096 samples, 44.1 kHz, two channels, 16 bits, frame 10.
        int[] header = {0xff, 0xf8, 0xc9, 0x18, 0x0a};
        SampleNumberHolder sampleNumber = new SampleNumberHolder();
        // Frame number 10 with a fixed block size of 4096 gives sample number 10 × 4096 = 40960.
        assertTrue(MediaParsingUtils.checkAudioFrameHeader(reader(0xff, 0xf8, 0xc9, 0x18, 0x0a, crc8(header)), stereo44k, 0xfff8, sampleNumber));
        assertEquals(40960, sampleNumber.sampleNumber);
        // One flipped CRC bit, or a stream info channel count that differs from the header's,
        // makes the check fail.
        assertFalse(MediaParsingUtils.checkAudioFrameHeader(reader(0xff, 0xf8, 0xc9, 0x18, 0x0a, crc8(header) ^ 1), stereo44k, 0xfff8, new SampleNumberHolder()));
        assertFalse(MediaParsingUtils.checkAudioFrameHeader(reader(0xff, 0xf8, 0xc9, 0x18, 0x0a, crc8(header)), new FlacStreamMetadata(4096, 44100, 1, 16), 0xfff8, new SampleNumberHolder()));

        // Variable block size, block size in one byte, rate in kHz in one byte, frame 300 in two UTF-8 bytes.
        int[] variable = {0xff, 0xf9, 0x6c, 0x18, 0xc4, 0xac, 0xff, 48};
        SampleNumberHolder variableNumber = new SampleNumberHolder();
        assertTrue(MediaParsingUtils.checkAudioFrameHeader(reader(0xff, 0xf9, 0x6c, 0x18, 0xc4, 0xac, 0xff, 48, crc8(variable)),
                new FlacStreamMetadata(4096, 48000, 2, 16), 0xfff9, variableNumber));
        // With a variable block size, the coded number is the sample number itself, 300.
        assertEquals(300, variableNumber.sampleNumber);
        // Block size code 5 gives 576 × 2^3 = 4608 with no bytes to read; code 0 gives -1.
        assertEquals(4608, MediaParsingUtils.resolveBlockSize(5, reader()));
        assertEquals(-1, MediaParsingUtils.resolveBlockSize(0, reader()));
    }

    @Test
    public void binaryNumbersAndJoining() {
        // 0x40000000 over 2^30 is 1.0; 0xc0000000 read signed is -2^30 and gives -1.0.
        assertEquals(1.0, MediaParsingUtils.readFixed2_30(ByteBuffer.wrap(new byte[]{0x40, 0, 0, 0})), 0);
        assertEquals(-1.0, MediaParsingUtils.readFixed2_30(ByteBuffer.wrap(new byte[]{(byte) 0xc0, 0, 0, 0})), 0);
        // Integer part 1 plus the fraction 0x8000 / 65536 = 0.5.
        assertEquals(1.5, MediaParsingUtils.readFixed16_16(ByteBuffer.wrap(new byte[]{0, 1, (byte) 0x80, 0})), 0);
        // All bits set reads as 2^32 - 1, not -1.
        assertEquals(4294967295L, MediaParsingUtils.readUnsignedInt(ByteBuffer.wrap(new byte[]{-1, -1, -1, -1})));
        // High word 1 and low word 2 give 2^32 + 2 = 4294967298; a value with the top bit set does
        // not fit a signed long and throws.
        assertEquals(4294967298L, MediaParsingUtils.readUnsignedLong(ByteBuffer.wrap(new byte[]{0, 0, 0, 1, 0, 0, 0, 2})));
        assertThrows(RuntimeException.class, () -> MediaParsingUtils.readUnsignedLong(ByteBuffer.wrap(new byte[]{-128, 0, 0, 0, 0, 0, 0, 0})));

        StringBuilder joined = new StringBuilder();
        // Separators go only between items, never before the first; an empty list appends nothing.
        MediaParsingUtils.appendJoined(joined, Arrays.asList("a", 1, "b", 2), ", ");
        MediaParsingUtils.appendJoined(joined.append('|'), Arrays.asList(3, "c"), "-");
        MediaParsingUtils.appendJoined(joined, Collections.emptyList(), "-");
        assertEquals("a, 1, b, 2|3-c", joined.toString());
    }

    @Test
    public void webViewFeaturesByApiLevel() {
        assertTrue(MediaParsingUtils.isFeatureSupported("VISUAL_STATE_CALLBACK"));
        // Creating the feature makes it known to the lookup, which then answers false rather than
        // throwing; its level, 99, is above the one the test runs at.
        new ApiFeature("FROM_A_LATER_ANDROID", 99);
        assertFalse(MediaParsingUtils.isFeatureSupported("FROM_A_LATER_ANDROID"));
        assertEquals("Unknown feature NO_SUCH_FEATURE",
                assertThrows(RuntimeException.class, () -> MediaParsingUtils.isFeatureSupported("NO_SUCH_FEATURE")).getMessage());
    }

    @Test
    public void parallelismOmidLogAndFutureErrorReports() {
        // 1 passes; 0 throws with the message below.
        MediaParsingUtils.requirePositiveParallelism(1);
        assertEquals("Expected positive parallelism level, but got 0",
                assertThrows(IllegalArgumentException.class, () -> MediaParsingUtils.requirePositiveParallelism(0)).getMessage());

        MediaParsingUtils.logOmidError("omid failed", new IllegalStateException());
        // The message is logged under the OMIDLIB tag.
        assertEquals("omid failed", ShadowLog.getLogsForTag("OMIDLIB").get(0).msg);

        SettableFuture<Object> succeeded = SettableFuture.create();
        // The log comes from a listener: nothing is written when the future succeeds or before it
        // fails, and exactly one line is written under the Ads tag once it fails.
        MediaParsingUtils.reportError(succeeded, "not logged");
        succeeded.set("done");
        SettableFuture<Object> failed = SettableFuture.create();
        MediaParsingUtils.reportError(failed, "request failed");
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        failed.setException(new IllegalStateException());
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        assertEquals("request failed", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void classLoadsWithItsStyleableArraysAndValues() {
        // These static fields are read right after the class loads.
        assertArrayEquals(new int[]{R.attr.keylines, R.attr.statusBarBackground}, MediaParsingUtils.coordinatorLayoutAttrs);
        assertEquals(android.R.attr.layout_gravity, MediaParsingUtils.coordinatorChildAttrs[0]);
        assertEquals(4, MediaParsingUtils.defaultGl.a);
        assertEquals("PENDING", MediaParsingUtils.pendingState.a);
        assertEquals(0, MediaParsingUtils.emptyByteArray.length);
    }
}
