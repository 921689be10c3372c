/*
 * Converts four RCS models to and from org.json objects: error info, list request, list result and
 * response body. Each decoder parses a JSON string and reads its fields through the given codec. A
 * decoder returns null when the text is null, empty or unparseable, and prints the stack trace in
 * the unparseable case. Each encoder throws NullPointerException for a null model and writes only
 * the fields that are non-null. Response bodies nest error infos: decoding walks the "errors"
 * array with decodeRCSErrorInfo, and encoding passes each entry through RCSErrorInfoEncoder, which
 * calls encodeRCSErrorInfo.
 */
package com.telnevio.nhaihomelib.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.AppConstants;
import app.download.AppConstants.JsonCodec;

public final class RcsModelKt {
    /**
     * Reads errorCode, message, fieldPath and value as strings. Any exception while parsing or
     * reading is printed and becomes null, so callers must check for null.
     */
    public static final RCSErrorInfo decodeRCSErrorInfo(JsonCodec codec, String json) {
        if (json == null) {
            return null;
        }
        // Returning here for an empty string avoids the stack trace that the catch below would
        // print.
        if (json.length() == 0) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            return new RCSErrorInfo(codec.readString(jsonObject, "errorCode"), codec.readString(jsonObject, "message"), codec.readString(jsonObject, "fieldPath"), codec.readString(jsonObject, "value"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final RCSListRequest decodeRCSListRequest(JsonCodec codec, String json) {
        if (json == null) {
            return null;
        }
        if (json.length() == 0) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Page and size are read with readInteger and unpaged with readBoolean, which matches
            // the Number and Boolean getters that encodeRCSListRequest writes back.
            return new RCSListRequest(codec.readInteger(jsonObject, "page"), codec.readInteger(jsonObject, "size"), codec.readBoolean(jsonObject, "unpaged"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final RCSListResult decodeRCSListResult(JsonCodec codec, String json) {
        if (json == null) {
            return null;
        }
        if (json.length() == 0) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The elements field is read as a plain string, not as an array, which matches the
            // String getter that the encoder writes back.
            return new RCSListResult(codec.readString(jsonObject, "elements"), codec.readInteger(jsonObject, "totalElements"), codec.readInteger(jsonObject, "totalPages"), codec.readInteger(jsonObject, "currentPage"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final RCSResponseBody decodeRCSResponseBody(JsonCodec codec, String json) {
        if (json == null) {
            return null;
        }
        if (json.length() == 0) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            RCSErrorInfo[] errorInfo;
            try {
                // getJSONArray throws when "errors" is missing or is not an array. The inner catch
                // then keeps the body and leaves only the errors null, whereas a bad outer object
                // still makes the whole method return null.
                JSONArray errorArray = jsonObject.getJSONArray("errors");
                ArrayList<RCSErrorInfo> errorList = new ArrayList<>();
                int length = errorArray.length();
                for (int i = 0; i < length; i++) {
                    // Each element is turned back into text and parsed again. Entries that fail to
                    // decode, such as a bare number or null, are dropped, so an array of three
                    // entries with one such entry yields two error infos.
                    RCSErrorInfo info = decodeRCSErrorInfo(codec, errorArray.get(i).toString());
                    if (info != null) {
                        errorList.add(info);
                    }
                }
                // Copying into an array of the exact size means an empty errors array gives a
                // zero-length array, not null.
                errorInfo = new RCSErrorInfo[errorList.size()];
                for (int i = 0; i < errorList.size(); i++) {
                    errorInfo[i] = errorList.get(i);
                }
            } catch (Exception e) {
                // a missing or malformed "errors" array leaves the errors unset
                errorInfo = null;
            }
            return new RCSResponseBody(errorInfo, codec.readString(jsonObject, "data"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Catching Throwable and rethrowing it through sneakyThrow lets the JSONException from put
     * escape without a throws clause. RCSErrorInfoEncoder.invoke needs this because Function1
     * declares no checked exceptions.
     */
    public static final JSONObject encodeRCSErrorInfo(JsonCodec codec, RCSErrorInfo subModel) {
        try {
            if (subModel == null) {
                // The catch below takes this NullPointerException and sneakyThrow rethrows it
                // unchanged.
                throw new NullPointerException("RCSErrorInfo is null");
            }
            JSONObject model = new JSONObject();
            String field = subModel.getErrorCode();
            if (field != null) {
                model.put("errorCode", field);
            }
            field = subModel.getMessage();
            if (field != null) {
                model.put("message", field);
            }
            field = subModel.getFieldPath();
            if (field != null) {
                model.put("fieldPath", field);
            }
            field = subModel.getValue();
            if (field != null) {
                model.put("value", field);
            }
            return model;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes page and size as ints and unpaged as a boolean, each only when it is non-null. The
     * put calls can throw JSONException, which this method declares.
     */
    public static final JSONObject encodeRCSListRequest(JsonCodec codec, RCSListRequest subModel) throws JSONException {
        if (subModel == null) {
            throw new NullPointerException("RCSListRequest is null");
        }
        JSONObject model = new JSONObject();
        Number field = subModel.getPage();
        if (field != null) {
            model.put("page", field.intValue());
        }
        field = subModel.getSize();
        if (field != null) {
            model.put("size", field.intValue());
        }
        Boolean field2 = subModel.getUnpaged();
        if (field2 != null) {
            model.put("unpaged", field2.booleanValue());
        }
        return model;
    }

    /**
     * Mirrors decodeRCSListResult: elements stays a string, and each of the three counters is
     * written as an int when it is non-null.
     */
    public static final JSONObject encodeRCSListResult(JsonCodec codec, RCSListResult subModel) throws JSONException {
        if (subModel == null) {
            throw new NullPointerException("RCSListResult is null");
        }
        JSONObject model = new JSONObject();
        String field = subModel.getElements();
        if (field != null) {
            model.put("elements", field);
        }
        Number field2 = subModel.getTotalElements();
        if (field2 != null) {
            model.put("totalElements", field2.intValue());
        }
        field2 = subModel.getTotalPages();
        if (field2 != null) {
            model.put("totalPages", field2.intValue());
        }
        field2 = subModel.getCurrentPage();
        if (field2 != null) {
            model.put("currentPage", field2.intValue());
        }
        return model;
    }

    public static final JSONObject encodeRCSResponseBody(JsonCodec codec, RCSResponseBody subModel) throws JSONException {
        if (subModel == null) {
            throw new NullPointerException("RCSResponseBody is null");
        }
        JSONObject model = new JSONObject();
        RCSErrorInfo[] field = subModel.getErrors();
        if (field != null) {
            // The errors go through the shared JSON_CODEC and RCSErrorInfoEncoder. When errors is
            // null the key is left out, and decodeRCSResponseBody then reads the errors back as
            // null through its inner catch.
            model.put("errors", AppConstants.JSON_CODEC.toJsonArray(field, RCSErrorInfoEncoder.INSTANCE));
        }
        String field2 = subModel.getData();
        if (field2 != null) {
            model.put("data", field2);
        }
        return model;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as it is. The RuntimeException
        // return type lets callers write "throw sneakyThrow(x)", so the compiler treats the call
        // as ending the method.
        throw (T) thrown;
    }
}
