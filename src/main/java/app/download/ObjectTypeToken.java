package app.download;

public final class ObjectTypeToken extends g8.a_2<Object> {
}
