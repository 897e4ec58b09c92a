package com.dalvario;

import java.util.List;

/**
 * Answer of the face compare service: one entry a comparison, state "SUCCESS" when it was made,
 * confidence how alike the two faces are.
 */
public class COMFaceCompareCloudResponse {
    public List<Item> collection;

    public static class Item {
        public double confidence;
        public String state;
    }
}
