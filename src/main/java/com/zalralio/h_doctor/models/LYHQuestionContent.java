/*
 * Ordered list of content items that make up a question body.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHQuestionContent extends LYHCommunicationModel implements Serializable {
    public List<LYHQuestionContentItem> items;
}
