package order

/**
 * Order status codes of the payment orders as the server sends them (1: success, as
 * orderstatus.OrderStatusHelper groups the record statuses).
 */
enum class OrderStatus(val status: Int) {
    SUCCESS(1)
}
