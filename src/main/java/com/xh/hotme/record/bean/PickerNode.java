/*
 * Tree node with an integer id, a display name and a child list, which starts empty rather than
 * null, so it can be appended to at once.
 */
package com.xh.hotme.record.bean;

import java.util.ArrayList;
import java.util.List;

public class PickerNode {
    public int nodeId;
    public String nodeName;
    public List<PickerNode> children = new ArrayList<>();

    public PickerNode(int nodeId, String nodeName){
        this.nodeId = nodeId;
        this.nodeName = nodeName;
    }

    public int getNodeId() {
        return nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }
}
