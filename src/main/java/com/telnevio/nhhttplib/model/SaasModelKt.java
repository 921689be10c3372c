/*
 * Converts three models to JSONObject and parses them back from JSON text. Each encoder throws
 * NullPointerException for a null model and writes only non-null fields. Number fields are written
 * as int. Each decoder reads its fields through the supplied codec and calls the model
 * constructor. It returns null for null or empty text, and for any exception during parsing or
 * field reading, after printing the stack trace.
 */
package com.telnevio.nhhttplib.model;

import org.json.JSONObject;

import app.download.AppConstants;

/**
 * NHSaas模型与JSONObject、JSONString之间的转换
 * @see NHSaasListRequest
 * @see NHSaasListResult
 * @see NHSaasResponseBody
 */
public final class SaasModelKt {

// 将NHSaasListRequest对象转为JSONObject
public static final org.json.JSONObject encodeNHSaasListRequest(AppConstants.JsonCodec codec, NHSaasListRequest value) throws org.json.JSONException {
    if (value == null) {
        throw new NullPointerException("NHSaasListRequest is null");
    } else {
        org.json.JSONObject jsonObject = new org.json.JSONObject();

        Number number = value.getPage();
        if (number != null) {
            // The value goes through intValue, so the key always holds an int whatever Number type
            // the getter returns. For example, a Double 2.9 would be written as 2.
            jsonObject.put("page", number.intValue());
        }

        number = value.getSize();
        if (number != null) {
            jsonObject.put("size", number.intValue());
        }

        String string = value.getSort();
        if (string != null) {
            // Null fields are left out rather than written as JSON null, so the decoder sees the
            // key as absent.
            jsonObject.put("sort", string);
        }

        string = value.getOrder();
        if (string != null) {
            jsonObject.put("order", string);
        }

        return jsonObject;
    }
}

// 将JSONString转为NHSaasListRequest对象
public static final NHSaasListRequest decodeNHSaasListRequest(AppConstants.JsonCodec codec, String text) {
    // Null or empty text returns null without parsing, which is the same result as a parse
    // failure, so callers cannot tell the two apart.
    if (text != null && text.length() != 0) {
        try {
            JSONObject jsonObject = new JSONObject(text);
            Integer page = codec.getInteger(jsonObject, "page");
            Integer size = codec.getInteger(jsonObject, "size");
            String sort = codec.getString(jsonObject, "sort");
            String order = codec.getString(jsonObject, "order");
            // Arguments follow the constructor order page, size, sort, order. Reordering the reads
            // here would swap fields of the same type, such as page and size.
            return new NHSaasListRequest(page, size, sort, order);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    } else {
        return null;
    }
}

// 将NHSaasListResult对象转为JSONObject
public static final org.json.JSONObject encodeNHSaasListResult(AppConstants.JsonCodec codec, NHSaasListResult value) throws org.json.JSONException {
    if (value == null) {
        throw new NullPointerException("NHSaasListResult is null");
    } else {
        org.json.JSONObject jsonObject = new org.json.JSONObject();

        String string = value.getElements();
        if (string != null) {
            // elements is stored as a plain string value, not as a JSON array.
            jsonObject.put("elements", string);
        }

        Number number = value.getTotalElements();
        if (number != null) {
            // Like the other counts, this is narrowed with intValue.
            jsonObject.put("totalElements", number.intValue());
        }

        number = value.getTotalPages();
        if (number != null) {
            jsonObject.put("totalPages", number.intValue());
        }

        number = value.getCurrentPage();
        if (number != null) {
            jsonObject.put("currentPage", number.intValue());
        }

        return jsonObject;
    }
}

// 将JSONString转为NHSaasListResult对象
public static final NHSaasListResult decodeNHSaasListResult(AppConstants.JsonCodec codec, String text) {
    if (text != null && text.length() != 0) {
        try {
            JSONObject jsonObject = new JSONObject(text);
            String elements = codec.getString(jsonObject, "elements");
            Integer totalElements = codec.getInteger(jsonObject, "totalElements");
            Integer totalPages = codec.getInteger(jsonObject, "totalPages");
            Integer currentPage = codec.getInteger(jsonObject, "currentPage");

            // The constructor order is elements, totalElements, totalPages, currentPage. The three
            // Integer arguments must stay in this order.
            return new NHSaasListResult(elements, totalElements, totalPages, currentPage);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    } else {
        return null;
    }
}

// 将NHSaasResponseBody对象转为JSONObject
public static final org.json.JSONObject encodeNHSaasResponseBody(AppConstants.JsonCodec codec, NHSaasResponseBody value) throws org.json.JSONException {
    if (value == null) {
        throw new NullPointerException("NHSaasResponseBody is null");
    } else {
        org.json.JSONObject jsonObject = new org.json.JSONObject();

        String tmp = value.getCode();
        if (tmp != null) {
            // All three fields are strings and each is omitted when null.
            jsonObject.put("code", tmp);
        }

        tmp = value.getDesc();
        if (tmp != null) {
            jsonObject.put("desc", tmp);
        }

        tmp = value.getResult();
        if (tmp != null) {
            jsonObject.put("result", tmp);
        }

        return jsonObject;
    }
}

// 将JSONString转为NHSaasResponseBody对象
public static final NHSaasResponseBody decodeNHSaasResponseBody(AppConstants.JsonCodec codec, String text) {
    if (text != null && text.length() != 0) {
        try {
            JSONObject jsonObject = new JSONObject(text);
            String code = codec.getString(jsonObject, "code");
            String desc = codec.getString(jsonObject, "desc");
            String result = codec.getString(jsonObject, "result");

            // The constructor order is code, desc, result. All three are strings, so a swap would
            // still compile.
            return new NHSaasResponseBody(code, desc, result);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    } else {
        return null;
    }
}
}
