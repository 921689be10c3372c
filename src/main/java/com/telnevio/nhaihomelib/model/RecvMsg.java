/*
 * Parses a CRLF-separated text message into a RecvMsg. decodeRecvMsg first drops trailing blank
 * lines. It treats each line without a colon as the header line, splits every other line at its
 * first colon, and stores the known keys trimmed. A MODEL line's value goes to decodeNsdpModel,
 * which URL-decodes it and fills an NsdpModel from its key=value pairs. NsdpModel is an inner
 * class, so each instance belongs to the RecvMsg it was created with. Both toString methods render
 * the parsed fields back as text, and decoding failures escape unchecked through rethrow.
 */
package com.telnevio.nhaihomelib.model;

import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class RecvMsg {

    /**
     * HEADER holds the last line that contains no colon, which can be an empty line between header
     * lines; any field whose line is absent stays null.
     */
    public String HEADER;
    public String HOST;
    public String LOCATION;
    public String SN;
    public String ST;
    public String NTS;
    public String USN;
    /**
     * Set only when a MODEL line appears; null otherwise.
     */
    public NsdpModel MODEL;
    /**
     * The decoder never assigns this, so it stays 0 unless setISCURRENT is called.
     */
    private int ISCURRENT;


    /**
     * A non-static inner class, so it must be created through a RecvMsg instance, as
     * decodeNsdpModel does with decodeData.new NsdpModel(); each field stays null unless the MODEL
     * value carries its key.
     */
    public final class NsdpModel {
        private String agent;
        private String os;
        private String device;
        private String sw;
        private String sn;
        private String address;
        private String parameters;
        private String targetType;

        private String identifier;
        private String status;
        private String value;
        /**
         * Filled from either the productId or the productid key; whichever appears later in the
         * value wins.
         */
        private String productId;

        public final String getAddress() {
            return address;
        }

        public final String getAgent() {
            return agent;
        }

        public final String getDevice() {
            return device;
        }

        public final String getIdentifier() {
            return identifier;
        }

        public final String getOs() {
            return os;
        }

        public final String getParameters() {
            return parameters;
        }

        public final String getProductId() {
            return productId;
        }

        public final String getSn() {
            return sn;
        }

        public final String getStatus() {
            return status;
        }

        public final String getSw() {
            return sw;
        }

        public final String getTargetType() {
            return targetType;
        }

        public final String getValue() {
            return value;
        }

        public final void setAddress(String value) {
            address = value;
        }

        public final void setAgent(String value) {
            agent = value;
        }

        public final void setDevice(String value) {
            device = value;
        }

        public final void setIdentifier(String value) {
            identifier = value;
        }

        public final void setOs(String value) {
            os = value;
        }

        public final void setParameters(String value) {
            parameters = value;
        }

        public final void setProductId(String value) {
            productId = value;
        }

        public final void setSn(String value) {
            sn = value;
        }

        public final void setStatus(String value) {
            status = value;
        }

        public final void setSw(String value) {
            sw = value;
        }

        public final void setTargetType(String value) {
            targetType = value;
        }

        public final void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Joins the fields as key=value pairs with & and no URL-encoding; a null field prints
            // as the text null.
            return "agent=" + this.agent +
                    "&os=" + this.os +
                    "&device=" + this.device +
                    "&sw=" + this.sw +
                    "&sn=" + this.sn +
                    "&address=" + this.address +
                    "&targetType=" + this.targetType +
                    "&parameters=" + this.parameters +
                    "&identifier=" + this.identifier +
                    "&status=" + this.status +
                    "&value=" + this.value;
        }
    }

    /**
     * Shared decoder instance; the private constructor limits construction to code inside RecvMsg.
     */
    public static final RecvMsg.Companion Companion = new RecvMsg.Companion();

    public final String getHEADER() {
        return HEADER;
    }

    public final String getHOST() {
        return HOST;
    }

    public final int getISCURRENT() {
        return ISCURRENT;
    }

    public final String getLOCATION() {
        return LOCATION;
    }

    public final RecvMsg.NsdpModel getMODEL() {
        return MODEL;
    }

    public final String getNTS() {
        return NTS;
    }

    public final String getSN() {
        return SN;
    }

    public final String getST() {
        return ST;
    }

    public final String getUSN() {
        return USN;
    }

    public final void setHEADER(String value) {
        HEADER = value;
    }

    public final void setHOST(String value) {
        HOST = value;
    }

    public final void setISCURRENT(int value) {
        ISCURRENT = value;
    }

    public final void setLOCATION(String value) {
        LOCATION = value;
    }

    public final void setMODEL(RecvMsg.NsdpModel value) {
        MODEL = value;
    }

    public final void setNTS(String value) {
        NTS = value;
    }

    public final void setSN(String value) {
        SN = value;
    }

    public final void setST(String value) {
        ST = value;
    }

    public final void setUSN(String value) {
        USN = value;
    }

    @Override
    public String toString() {
        // Lines are joined with CRLF like the input; MODEL goes through NsdpModel.toString, so a
        // model prints as its decoded key=value list, or null when absent.
        return HEADER + "\r\nHOST: " + HOST + "\r\nST: " + ST + "\r\nLOCATION: " + LOCATION + "\r\nMODEL: " + MODEL + "\r\nUSN: " + USN + "\r\nSN: " + SN + "\nISCURRENT: " + ISCURRENT;
    }

    /** Kotlin callers reach the decoder as RecvMsg.decodeRecvMsg, the Companion field being hidden by the class. */
    public static RecvMsg decodeRecvMsg(String data) {
        return Companion.decodeRecvMsg(data);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * 先进行UTF-8解码，然后再按 & 和 = 拆分为 NsdpModel
         */
        private final RecvMsg.NsdpModel decodeNsdpModel(String data, RecvMsg decodeData) {
            try {
                // Trimming first removes the space that follows "MODEL:". Decoding runs before
                // splitting, so an encoded & or = inside a value becomes a real separator. A
                // malformed % escape makes URLDecoder throw IllegalArgumentException, and '+'
                // turns into a space.
                String decodeAnswerData = URLDecoder.decode(StringsKt.trim(data).toString(), "UTF-8");

                NsdpModel decodeModel = decodeData.new NsdpModel();

                // Example: "os=An+10&sn=7" decodes to "os=An 10&sn=7", which sets os to "An 10"
                // and sn to "7".
                List<String> arr = StringsKt.split(decodeAnswerData, new String[]{"&"}, false, 0);
                Iterator<String> iter = arr.iterator();
                while (true) {
                    if (!iter.hasNext()) {
                        break;
                    }
                    String value = iter.next();
                    List<String> kv = StringsKt.split(value, new String[]{"="}, false, 0);
                    // Pairs with no = or with more than one = are skipped whole, so a value
                    // containing = is not stored; "sw=" splits into two parts and sets sw to the
                    // empty string.
                    if (kv.size() == 2) {
                        // Keys match case-sensitively, unknown keys are ignored, and a repeated
                        // key overwrites the earlier value.
                        switch (kv.get(0)) {
                            case "identifier":
                                decodeModel.setIdentifier(kv.get(1));
                                break;
                            case "device":
                                decodeModel.setDevice(kv.get(1));
                                break;
                            case "address":
                                decodeModel.setAddress(kv.get(1));
                                break;
                            case "productId":
                                decodeModel.setProductId(kv.get(1));
                                break;
                            case "productid":
                                decodeModel.setProductId(kv.get(1));
                                break;
                            case "status":
                                decodeModel.setStatus(kv.get(1));
                                break;
                            case "os":
                                decodeModel.setOs(kv.get(1));
                                break;
                            case "sn":
                                decodeModel.setSn(kv.get(1));
                                break;
                            case "sw":
                                decodeModel.setSw(kv.get(1));
                                break;
                            case "agent":
                                decodeModel.setAgent(kv.get(1));
                                break;
                            case "value":
                                decodeModel.setValue(kv.get(1));
                                break;
                            case "parameters":
                                decodeModel.setParameters(kv.get(1));
                                break;
                            case "targetType":
                                decodeModel.setTargetType(kv.get(1));
                                break;
                        }
                    }
                }

                return decodeModel;
            } catch (Throwable e) {
                // Any failure surfaces as the original exception and no partial model is returned;
                // writing it as a throw tells the compiler this path ends here.
                throw rethrow(e);
            }
        }

        public final RecvMsg decodeRecvMsg(String data) {
            // 去掉末尾的空字符串
            List<String> dataList = StringsKt.split(data, new String[]{"\r\n"}, false, 0);
            List<String> lines = null;
            if (!dataList.isEmpty()) {
                // Walks back from the end. Once previous() returns the last non-empty line,
                // nextIndex() is that line's index, so take keeps it and everything before it.
                // Example: "A\r\nB\r\n\r\n" splits to [A, B, "", ""]; the last non-empty index is
                // 1, and take 2 gives [A, B].
                ListIterator<String> backIter = dataList.listIterator(dataList.size());
                while (backIter.hasPrevious()) {
                    if (backIter.previous().length() != 0) {
                        lines = CollectionsKt.take(dataList, backIter.nextIndex() + 1);
                        break;
                    }
                }
            }
            // Reached when every element is empty, for example on empty input; the result is a
            // RecvMsg with all string fields null.
            if (lines == null) {
                lines = CollectionsKt.emptyList();
            }

            RecvMsg msg = new RecvMsg();
            Iterator<String> lineIter = lines.iterator();

            while (true) {
                while (lineIter.hasNext()) {
                    String str = lineIter.next();
                    // Every line without a colon overwrites HEADER, so when there are several such
                    // lines, the last one wins.
                    if (!StringsKt.contains(str, ":", false)) {
                        msg.setHEADER(str);
                    } else {
                        List<String> parts = StringsKt.split(str, new String[]{":"}, false, 2);
                        if (parts.size() == 2) {
                            // The key is trimmed but compared case-sensitively; lines with other
                            // keys, such as MAN or TYPE, are ignored.
                            switch (StringsKt.trim(parts.get(0)).toString()) {
                                case "MODEL":
                                    // The value is passed untrimmed because decodeNsdpModel trims
                                    // it itself; an exception from it aborts the whole decode.
                                    msg.setMODEL(decodeNsdpModel(parts.get(1), msg));
                                    break;
                                case "HOST":
                                    msg.setHOST(StringsKt.trim(parts.get(1)).toString());
                                    break;
                                case "USN":
                                    msg.setUSN(StringsKt.trim(parts.get(1)).toString());
                                    break;
                                case "NTS":
                                    msg.setNTS(StringsKt.trim(parts.get(1)).toString());
                                    break;
                                case "ST":
                                    msg.setST(StringsKt.trim(parts.get(1)).toString());
                                    break;
                                case "SN":
                                    msg.setSN(StringsKt.trim(parts.get(1)).toString());
                                    break;
                                case "LOCATION":
                                    msg.setLOCATION(StringsKt.trim(parts.get(1)).toString());
                            }
                        }
                    }
                }

                return msg;
            }
        }

        // 不声明受检异常，原样重新抛出
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is erased and so cannot fail at runtime; at a call site with no throws
            // clause, T is inferred as RuntimeException, so checked exceptions pass through
            // undeclared.
            throw (T) thrown;
        }
    }
}
