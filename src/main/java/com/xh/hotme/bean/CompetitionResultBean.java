/*
 * Wraps a single HmCompetition in the public data field, which is null until assigned.
 */
package com.xh.hotme.bean;

import java.io.Serializable;

public class CompetitionResultBean implements Serializable {
    public HmCompetition data;
}
