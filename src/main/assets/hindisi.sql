CREATE TABLE Category (id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE Hindidata (id INTEGER PRIMARY KEY, question TEXT, ans TEXT, output TEXT, catid INTEGER);
INSERT INTO Category VALUES (1, 'Basics'), (2, 'Loops'), (3, 'Functions');
INSERT INTO Hindidata VALUES (1, 'Hello World', replace('#include <stdio.h>~int main() {~    printf("Hello, World!\n");~    return 0;~}', '~', char(10)), 'Hello, World!', 1);
INSERT INTO Hindidata VALUES (2, 'Add two numbers', replace('#include <stdio.h>~int main() {~    int a = 5, b = 7;~    printf("Sum = %d\n", a + b);~    return 0;~}', '~', char(10)), 'Sum = 12', 1);
INSERT INTO Hindidata VALUES (3, 'Sum of 1 to 10', replace('#include <stdio.h>~int main() {~    int i = 1, sum = 0;~    while (i <= 10)~        sum += i++;~    printf("Sum = %d\n", sum);~    return 0;~}', '~', char(10)), 'Sum = 55', 2);
INSERT INTO Hindidata VALUES (4, 'Factorial of 5', replace('#include <stdio.h>~int main() {~    int f = 1;~    for (int i = 1; i <= 5; i++)~        f *= i;~    printf("5! = %d\n", f);~    return 0;~}', '~', char(10)), '5! = 120', 2);
INSERT INTO Hindidata VALUES (5, 'Square of a number', replace('#include <stdio.h>~int square(int n) {~    return n * n;~}~int main() {~    printf("%d\n", square(9));~    return 0;~}', '~', char(10)), '81', 3);
INSERT INTO Hindidata VALUES (6, 'Fibonacci by recursion', replace('#include <stdio.h>~int fib(int n) {~    return n < 2 ? n : fib(n - 1) + fib(n - 2);~}~int main() {~    printf("fib(10) = %d\n", fib(10));~    return 0;~}', '~', char(10)), 'fib(10) = 55', 3);
