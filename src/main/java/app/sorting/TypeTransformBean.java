/*
 * Immutable triple of a transaction type code, a category id and an integer business type. It has
 * value equality, so separate instances holding the same three values compare and hash alike.
 */
package app.sorting;

import app.text.UtilHelpers;

public final class TypeTransformBean {
    public final int businessType;
    public final String categoryId;
    public final String transType;

    public TypeTransformBean(String transType, String categoryId, int businessType) {
        this.transType = transType;
        this.categoryId = categoryId;
        this.businessType = businessType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypeTransformBean)) {
            return false;
        }
        TypeTransformBean other = (TypeTransformBean) o;
        // Both string fields are dereferenced here, so they must be non-null. A null argument
        // never gets this far, because the instanceof check returns false for it.
        return  this.transType.equals(other.transType) &&
                this.categoryId.equals(other.categoryId) &&
                this.businessType == other.businessType;
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields that equals compares, so equal triples always produce
        // equal hash codes.
        return   Integer.hashCode(this.businessType) +
                UtilHelpers.hashStringAndMultiply(this.transType.hashCode() * 31, 31, this.categoryId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TypeTransformBean(transType=")
                .append(this.transType)
                .append(", categoryId=")
                .append(this.categoryId)
                .append(", businessType=");
        return UtilHelpers.appendIntAndString(this.businessType, ")", builder);
    }
}
