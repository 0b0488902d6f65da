package app.config;

import app.network.RequestParams;

/**
 * Same parameter encoding as RequestParams.
 */
public class RequestParamBuilder extends RequestParams {
}
