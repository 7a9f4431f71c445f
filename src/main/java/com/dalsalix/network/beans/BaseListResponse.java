/*
 * Carries a paged payload, a list plus a total count, beside the shared code and message.
 */
package com.dalsalix.network.beans;

public class BaseListResponse<T> extends BaseResponse {

    public Data<T> data;

    public static class Data<T> {
        public int total;

        public T list;

        public int getTotalPage(int pageSize) {
            // Ceiling division. Total 25 with pageSize 10 gives 24/10+1 = 3. Total 0 gives -1/10+1
            // = 1, because Java division truncates toward zero. A pageSize of 0 throws
            // ArithmeticException.
            return ((total - 1) / pageSize) + 1;
        }
    }
}
