/*
 * Holds only a category's id.
 */
package tachiyomi.domain.category.model

data class Category(val id: Long)
