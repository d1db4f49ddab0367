package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/**
 * Posted to the question lists; action 2 leaves them as they are.
 */
public class QuestionsFragmentEvent implements Serializable {
    public int action;
}
