/*
 * Response type that adds no fields of its own to CommonResponse.
 */
package com.qualaLia.http.response;

import com.qualaLia.http.CommonResponse;

public class WorkTaskSaveResp extends CommonResponse {
}
