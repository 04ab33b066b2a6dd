package app.aws.identity;

import app.headers.RequestBody2;

public interface HasAttributes {
    RequestBody2 getAttributes();
}
