/*
 * Read-only page of results with no setters and no constructor. list stays null and hasNextPage
 * stays false unless they are filled by reflection, as a JSON parser does.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the competition list: the competitions and whether another page follows.
 */
@Keep
public class CompetitionListResultBean implements Serializable {

    private List<HmCompetition> list;

    private boolean hasNextPage;

    public List<HmCompetition> getList() {
        return list;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }
}
