package rows

/** A lazy list's content type by index (kind 7: items(list) without a contentType, so every row's type is null). */
typealias RowContentTypeLambda = cu.x_2
