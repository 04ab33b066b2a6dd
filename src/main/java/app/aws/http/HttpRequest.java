package app.aws.http;

import app.http.HeaderPolicyB;
import app.http.HttpBody;
import app.http.HttpMethod;

import results.ErrorResult2;

public interface HttpRequest {
    HeaderPolicyB getAuthScheme();

    /**
     * ExpectContinueInterceptor reads the length from this body and treats null as unknown length.
     */
    HttpBody getBody();

    HttpMethod getMethod();

    ErrorResult2 getUrl();
}
