/*
 * Response for the setUserPersonal call; it declares no fields beyond LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSetUserRecommendConfigResponse extends LYHResponse implements Serializable {

}
